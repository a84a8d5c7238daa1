// Stand-in for the ad library's (com.hh.mysticmsgslib) interstitial loader: shows no ads.
package com.hh.mysticmsgslib.ads.loader;

import android.content.Context;

public class AdmobInterstitialLoader {
    private static final AdmobInterstitialLoader INSTANCE = new AdmobInterstitialLoader();

    public static AdmobInterstitialLoader getInstance() {
        return INSTANCE;
    }

    public void show(Context context) {
    }
}
