package com.live.multiple.messenger.yaomei;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.hh.mysticmsgslib.ads.loader.AdRouter;
import com.hh.mysticmsgslib.ads.util.AdConfig;
import com.hh.mysticmsgslib.ads.util.AdStatistics;
import com.hh.mysticmsgslib.azsdzjty.BaseApp;
import com.live.multiple.messenger.R;

/**
 * 开屏来源（冷启动或热启动）
 */

public class GuPouYunActivity extends AppCompatActivity {

    SharedPreferences preferences;
    private RelativeLayout splashLayout;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 2000:
                    Intent intent = new Intent(GuPouYunActivity.this, PuYouActivity.class);
                    startActivity(intent);
                    AdRouter.getInstance().showInterstitial(BaseApp.instance, Integer.valueOf(AdConfig.getHomeAdType()), AdStatistics.HOME);
                    GuPouYunActivity.this.finish();


                    break;
                case 3000:

                    Log.v("ppppppppp", "555555");
                    Intent intent2 = new Intent(GuPouYunActivity.this, PuYouActivity.class);
                    startActivity(intent2);
                    AdRouter.getInstance().showInterstitial(BaseApp.instance, Integer.valueOf(AdConfig.getOutAppAdType()), AdStatistics.OUT_APP);
                    GuPouYunActivity.this.finish();

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sta);

        splashLayout = findViewById(R.id.rl_main_fb_native);
        preferences = getSharedPreferences("file", MODE_PRIVATE);

        if (preferences.getBoolean("isFirst", true)) {
            handler.sendEmptyMessageDelayed(2000, 4500);
        } else {
            if ("outapp".equals(getIntent().getStringExtra("from"))) {
                handler.sendEmptyMessageDelayed(3000, 1000);
            } else {
                handler.sendEmptyMessageDelayed(2000, 1000);
            }
        }

        preferences.edit().putBoolean("isFirst", false).commit();//改变SP的存储状态，已经启动过了


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
