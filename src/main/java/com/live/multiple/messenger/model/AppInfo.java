/*
 * Holds one app's label, package name, icon and tap count, built from the package manager and
 * ordered by count, highest first. fromPackage fills the fields, AppRanker sets the count and
 * sorts through compareTo, and the Parcelable methods carry only the label and the count.
 */
package com.live.multiple.messenger.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public final class AppInfo implements Parcelable, Comparable {

    private String label;
    private String packageName;
    private long count;
    private Drawable icon;

    public AppInfo() {
    }

    public static AppInfo fromPackage(Context context, String packageName) {
        AppInfo info = new AppInfo();
        // Any failure, such as an unknown package, is printed and the AppInfo is still returned.
        // packageName is assigned last, so after a failure the fields that had not yet been set
        // remain null.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            info.label = String.valueOf(packageInfo.applicationInfo.loadLabel(packageManager));
            info.icon = packageInfo.applicationInfo.loadIcon(packageManager);
            info.count = 0;
            info.packageName = packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    // Higher counts sort first
    public int compareCount(final AppInfo other) {
        // Example: a count of 2 here against 5 in other returns 1, which places this entry after
        // other.
        if (this.count < other.count) {
            return 1;
        } else if (this.count == other.count) {
            return 0;
        } else {
            return -1;
        }
    }

    public String getPackageName() {
        return packageName;
    }

    public void setCount(long count) {
        this.count = count;
    }

    /**
     * Reads the label and then the count, in the same order writeToParcel writes them; the package
     * name and the icon are not restored.
     */
    protected AppInfo(Parcel in) {
        this.label = in.readString();
        this.count = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeLong(this.count);
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }

    @Override
    public int compareTo(@NonNull Object another) {
        // The raw Comparable cast throws ClassCastException for any argument that is not an
        // AppInfo.
        return compareCount((AppInfo) another);
    }

    public static final Parcelable.Creator<AppInfo> CREATOR = new Parcelable.Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel source) {
            return new AppInfo(source);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };
}
