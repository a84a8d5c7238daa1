// Stand-in for the ad library's (com.hh.mysticmsgslib) placement names used in its statistics.
package com.hh.mysticmsgslib.ads.util;

public class AdStatistics {
    public static final String HOME = "home";
    public static final String OUT_APP = "out_app";
    public static final String ABOUT_TAB = "about_tab";
    public static final String DETAIL_PAGE = "detail_page";
}
