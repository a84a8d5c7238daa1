/*
 * Keeps a tap count per package in shared preferences and orders a given app list by those counts.
 * recordClick increments a count. rank stores the list and returns only the apps tapped at least
 * once, most-tapped first. refresh sorts again into the same list instance.
 */
package com.live.multiple.messenger.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.live.multiple.messenger.model.AppInfo;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AppRanker {

    private List<AppInfo> apps = new LinkedList<>();
    private List<AppInfo> ranked = new LinkedList<>();

    public static void recordClick(Context context, final String packageName) {
        final SharedPreferences prefs = context.getSharedPreferences("click_app", Context.MODE_PRIVATE);
        // A package that has never been tapped reads 0, so its first tap stores 1.
        prefs.edit().putLong(packageName, getClickCount(context,packageName) + 1).apply();
    }

    private static long getClickCount(Context context, String packageName) {
        final SharedPreferences prefs = context.getSharedPreferences("click_app", Context.MODE_PRIVATE);
        return prefs.getLong(packageName, 0);
    }

    private void sortByClicks(Context context) {
        ranked.clear();
        for (AppInfo info : this.apps) {
            final long count = getClickCount(context,info.getPackageName());
            // Apps with no recorded taps are left out. Example: counts A=3, B=0, C=5 give [C, A].
            if (count != 0) {
                info.setCount(count);
                ranked.add(info);
            }
        }
        // Collections.sort is stable, so apps with equal counts keep their input order.
        Collections.sort(ranked);
    }

    public List<AppInfo> rank(Context context, final List<AppInfo> appList) {
        this.apps = appList;
        ranked = new LinkedList<>();
        sortByClicks(context);
        return ranked;
    }

    public void refresh(Context context) {
        if (this.apps != null) {
            // Clears and refills the list object that rank returned, so a caller holding that list
            // sees the new order.
            sortByClicks(context);
        }
    }

}
