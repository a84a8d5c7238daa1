/*
 * Builds the list of browser messengers once per process by pairing the entries of two
 * string-array resources by index. Later calls return the same instance and list.
 */
package com.live.multiple.messenger.freeapp;

import android.content.Context;
import android.content.res.Resources;

import com.live.multiple.messenger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Browser messengers, read once from the free_app_names and free_app_urls arrays.
 */
public class FreeAppProvider {

    private static FreeAppProvider instance;

    public final List<FreeAppItem> items = new ArrayList<>();

    private FreeAppProvider(Context context) {
        Resources resources = context.getResources();
        String[] names = resources.getStringArray(R.array.free_app_names);
        String[] urls = resources.getStringArray(R.array.free_app_urls);
        // The loop is bounded by names, so urls needs at least as many entries, or reading urls[i]
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            items.add(new FreeAppItem(names[i], urls[i]));
        }
    }

    /**
     * Only the first caller's context is read, and synchronized keeps two threads from building
     * two lists.
     */
    public static synchronized FreeAppProvider getInstance(Context context) {
        if (instance == null) {
            instance = new FreeAppProvider(context);
        }
        return instance;
    }
}
