// Stand-in for the ad library's (com.hh.mysticmsgslib) Facebook settings: no real app id.
package com.hh.mysticmsgslib.ads.util;

public class FacebookConfig {
    public static final String APP_ID = "";
}
