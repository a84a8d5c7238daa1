// Stand-in for the ad library's (com.hh.mysticmsgslib) background ad service: does nothing.
package com.hh.mysticmsgslib.xinxin.hunagkung;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HouXiaXiaoService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
