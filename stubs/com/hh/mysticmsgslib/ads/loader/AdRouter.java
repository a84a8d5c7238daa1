// Stand-in for the ad library's (com.hh.mysticmsgslib) ad router: shows no ads.
package com.hh.mysticmsgslib.ads.loader;

import android.content.Context;
import android.view.ViewGroup;

public class AdRouter {
    private static final AdRouter INSTANCE = new AdRouter();

    public static AdRouter getInstance() {
        return INSTANCE;
    }

    public void showInterstitial(Context context, int type, String placement) {
    }

    public void showNative(Context context, ViewGroup container, int type, String placement) {
    }
}
