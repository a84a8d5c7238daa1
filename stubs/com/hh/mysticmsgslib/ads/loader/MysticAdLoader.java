// Stand-in for the ad library's (com.hh.mysticmsgslib) own ad loader: shows no ads.
package com.hh.mysticmsgslib.ads.loader;

import android.content.Context;
import android.view.ViewGroup;

public class MysticAdLoader {
    private static final MysticAdLoader INSTANCE = new MysticAdLoader();

    public static MysticAdLoader getInstance() {
        return INSTANCE;
    }

    public void showNative(Context context, ViewGroup container, int type, String placement) {
    }
}
