// Stand-in for the ad library's (com.hh.mysticmsgslib) device helper: a plain fixed setting.
package com.hh.mysticmsgslib.ads.util;

import android.content.Context;

public class DeviceUtils {
    public static String getUsageCount(Context context) {
        return "0";
    }
}
