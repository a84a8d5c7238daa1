// Stand-in for the ad library's (com.hh.mysticmsgslib) SDK holder: the context ModuleInitializer keeps.
package com.hh.mysticmsgslib.core;

import android.content.Context;

public class MysticSdk {
    public static Context appContext;
}
