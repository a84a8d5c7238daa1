// Stand-in for Facebook's SDK: its analytics report to Facebook's servers, which this app must not call here.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void sdkInitialize(Context context, String appId) {
    }
}
