/*
 * Takes one snapshot of every activity that answers ACTION_MAIN with CATEGORY_LAUNCHER and keeps
 * it for the life of the process. Apps installed or removed later never appear in or leave items.
 */
package com.live.multiple.messenger.freeapp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's launchable apps (MAIN/LAUNCHER activities), read once from the PackageManager.
 */
public class InstalledAppProvider {

    private static InstalledAppProvider instance;

    public final List<InstalledAppItem> items = new ArrayList<>();

    private InstalledAppProvider(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // A package with several launcher activities yields several items with the same package
        // name.
        for (ResolveInfo info : packageManager.queryIntentActivities(launcherIntent, 0)) {
            items.add(new InstalledAppItem(String.valueOf(info.loadLabel(packageManager)),
                    info.activityInfo.packageName, info.loadIcon(packageManager)));
        }
    }

    public static synchronized InstalledAppProvider getInstance(Context context) {
        if (instance == null) {
            // The application context is passed so the singleton holds no activity.
            instance = new InstalledAppProvider(context.getApplicationContext());
        }
        return instance;
    }
}
