package com.live.multiple.messenger.fuwudata;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.live.multiple.messenger.manager.AppListCallback;
import com.live.multiple.messenger.manager.AppRanker;
import com.live.multiple.messenger.manager.InstalledAppScanner;
import com.live.multiple.messenger.model.AppInfo;

import java.util.LinkedList;
import java.util.List;

public class BenFuWuData extends Service {

    private AppRanker appRanker;
    private List<AppInfo> items;
    private List<AppInfo> cachedItems;

    public BenFuWuData() {
        items = new LinkedList<>();
        appRanker = new AppRanker();
    }

    public List<AppInfo> getItems() {
        return items;
    }

    public List<AppInfo> getCachedItems() {
        if (cachedItems == null) {
            cachedItems = appRanker.rank(this, items);
        } else {
            appRanker.refresh(this);
        }
        return cachedItems;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        new InstalledAppScanner().scan(BenFuWuData.this, new AppListCallback.ListLoadedListener() {
            @Override
            public void onLoaded(LinkedList<AppInfo> apps) {
                items = apps;
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public class LocalBinder extends Binder {
        public BenFuWuData getService() {
            return BenFuWuData.this;
        }
    }
}
