// Stand-in for the ad library's (com.hh.mysticmsgslib) ad settings: plain fixed settings, nothing fetched.
package com.hh.mysticmsgslib.ads.config;

public class AdConfig {
    public static String getInterstitialType() {
        return "0";
    }
}
