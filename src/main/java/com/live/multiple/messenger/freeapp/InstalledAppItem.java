/*
 * Holds one launchable app's label, package name and icon, all fixed at construction. The grid
 * adapter shows the label and icon and launches by the package name.
 */
package com.live.multiple.messenger.freeapp;

import android.graphics.drawable.Drawable;

/**
 * A launchable app on the phone, as the Free App grid shows it.
 */
public class InstalledAppItem {

    private final String label;
    private final String packageName;
    private final Drawable icon;

    public InstalledAppItem(String label, String packageName, Drawable icon) {
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getIcon() {
        return icon;
    }
}
