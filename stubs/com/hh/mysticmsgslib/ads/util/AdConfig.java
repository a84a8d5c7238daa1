// Stand-in for the ad library's (com.hh.mysticmsgslib) remote ad settings: plain fixed settings, nothing fetched.
package com.hh.mysticmsgslib.ads.util;

import android.content.Context;

public class AdConfig {
    public static void init(Context context) {
    }

    public static String getHomeAdType() {
        return "0";
    }

    public static String getOutAppAdType() {
        return "0";
    }

    public static String getWebAdType() {
        return "0";
    }

    public static String getAboutAdType() {
        return "0";
    }

    public static String getAboutAdLimit() {
        return "0";
    }
}
