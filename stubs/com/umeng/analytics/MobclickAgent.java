// Stand-in for Umeng's analytics: it reports to Umeng's servers, which this app must not call here.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }
}
