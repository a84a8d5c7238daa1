/*
 * Declares the callback that receives the finished list of installed apps from a scan.
 */
package com.live.multiple.messenger.manager;

import com.live.multiple.messenger.model.AppInfo;

import java.util.LinkedList;

public interface AppListCallback {
    public interface ListLoadedListener {
        void onLoaded(LinkedList<AppInfo> apps);
    }
}
