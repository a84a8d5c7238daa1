// Stand-in for the ad library's (com.hh.mysticmsgslib) Application base: keeps the running instance.
package com.hh.mysticmsgslib.azsdzjty;

import android.app.Application;

public class BaseApp extends Application {
    public static BaseApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
