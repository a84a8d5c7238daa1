// Stand-in for the ad library's (com.hh.mysticmsgslib) placement names.
package com.hh.mysticmsgslib.ads.config;

public class AdPlacement {
    public static final String HOME_NATIVE = "home_native";
    public static final String FREE_APP_NATIVE = "free_app_native";
    public static final String ABOUT_NATIVE = "about_native";
    public static final String ABOUT_INTERSTITIAL = "about_interstitial";
}
