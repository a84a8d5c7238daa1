// Stand-in for the ad library's (com.hh.mysticmsgslib) start-up: keeps the application context.
package com.hh.mysticmsgslib.xinxin.xiangyin;

import android.content.Context;

import com.hh.mysticmsgslib.core.MysticSdk;

public class ModuleInitializer {
    public static void init(Context context) {
        MysticSdk.appContext = context;
    }
}
