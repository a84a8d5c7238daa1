package com.live.multiple.messenger.yaomei;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.hh.mysticmsgslib.ads.loader.AdInitializer;
import com.hh.mysticmsgslib.ads.util.AdConfig;
import com.hh.mysticmsgslib.ads.util.FacebookConfig;
import com.hh.mysticmsgslib.azsdzjty.BaseApp;
import com.hh.mysticmsgslib.xinxin.xiangyin.ModuleInitializer;
import com.live.multiple.messenger.fuwudata.BenFuWuData;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MeiMeiData extends BaseApp {

    SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        startService(new Intent(this, BenFuWuData.class));
        preferences = getSharedPreferences("batteryfile", MODE_PRIVATE);
        preferences.edit().putLong("showBatteryMillisTime", System.currentTimeMillis()).commit();


        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);

        ModuleInitializer.init(getApplicationContext());
        AdConfig.init(MeiMeiData.this);
        FacebookSdk.sdkInitialize(BaseApp.instance, FacebookConfig.APP_ID);
        AppEventsLogger.activateApp(this);

        SharedPreferences.Editor editor = getSharedPreferences
                ("first_start", MODE_PRIVATE).edit();
        if (!getSharedPreferences("first_start", MODE_PRIVATE).contains("first_time")) {
            editor.putLong("first_time", System.currentTimeMillis());
        }
        editor.apply();

        AdInitializer.init();
        Log.v("hhhhhhhhhhh", "=======11111111111111111========");

    }
}
