package com.live.multiple.messenger.yaomei;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.hh.mysticmsgslib.ads.loader.AdRouter;
import com.hh.mysticmsgslib.ads.loader.AdmobInterstitialLoader;
import com.hh.mysticmsgslib.ads.util.AdConfig;
import com.hh.mysticmsgslib.ads.util.AdStatistics;
import com.hh.mysticmsgslib.ads.util.DeviceUtils;
import com.hh.mysticmsgslib.azsdzjty.BaseApp;
import com.hh.mysticmsgslib.azsdzjty.GerYungAy;
import com.hh.mysticmsgslib.xinxin.hunagkung.HouXiaXiaoService;
import com.live.multiple.messenger.R;
import com.live.multiple.messenger.adapter.PagerFragmentAdapter;
import com.live.multiple.messenger.fragment.AboutFragment;
import com.live.multiple.messenger.fragment.FreeAppFragment;
import com.live.multiple.messenger.fragment.HomeFragment;
import com.live.multiple.messenger.fuwudata.BenFuWuData;
import com.live.multiple.messenger.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class PuYouActivity extends AppCompatActivity implements View.OnClickListener {


    private final static String[] requiredPermissions =
            new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.READ_SMS,
                    Manifest.permission.RECEIVE_SMS
            };
    PagerFragmentAdapter pagerAdapter;
    RelativeLayout chatTab;
    RelativeLayout freeAppTab;
    RelativeLayout aboutTab;
    ArrayList<Fragment> fragments;
    HomeFragment chatFragment;
    FreeAppFragment freeAppFragment;
    AboutFragment aboutFragment;
    private ViewPager viewPager;
    private ServiceConnection serviceConnection;
    private BenFuWuData dataService;
    private List<AppInfo> items;
    private List<AppInfo> cachedItems;
    private Context context;
    private SharedPreferences settings;
    private SharedPreferences.Editor settingsEditor;

    private Handler handler = new Handler();

    private List<String> pendingPermissions = new ArrayList<>();

    private void requestPermissions() {
        Log.v("requestPermission", "start");
        handler.postDelayed(new Runnable() {
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    for (String permission : requiredPermissions) {
                        if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                            pendingPermissions.add(permission);
                        }
                    }
                    if (pendingPermissions.size() > 0) {
                        ActivityCompat.requestPermissions(PuYouActivity.this, pendingPermissions.toArray(
                                new String[pendingPermissions.size()]), 336);
                    } else {
                        Log.v("requestPermission", "已获取权限");
                    }
                }
            }
        }, 4000);
    }

    private void bindDataService() {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                BenFuWuData.LocalBinder binder = (BenFuWuData.LocalBinder) service;
                dataService = binder.getService();

                items = dataService.getItems();

                cachedItems = dataService.getCachedItems();
                setupViewPager();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };

        Intent intent = new Intent(this, BenFuWuData.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    private void unbindDataService() {
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
    }

    private void initViews() {
        viewPager = findViewById(R.id.vp_content);

        chatTab = findViewById(R.id.rl_chat);
        freeAppTab = findViewById(R.id.rl_freeapp);
        aboutTab = findViewById(R.id.rl_about);

        chatTab.setOnClickListener(this);
        freeAppTab.setOnClickListener(this);
        aboutTab.setOnClickListener(this);

    }

    private void setupViewPager() {
        fragments = new ArrayList<>();

        chatFragment = new HomeFragment(PuYouActivity.this, items);
        freeAppFragment = new FreeAppFragment(PuYouActivity.this);
        aboutFragment = new AboutFragment(PuYouActivity.this);
        fragments.add(chatFragment);
        fragments.add(freeAppFragment);
        fragments.add(aboutFragment);
        pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    Log.v("ppppppppp", "88888");
                    AdRouter.getInstance().showInterstitial(BaseApp.instance, Integer.valueOf(AdConfig.getHomeAdType())
                            , AdStatistics.HOME);
                    HomeFragment homeFragment = (HomeFragment) fragments.get(position);
                    homeFragment.loadAds();

                    Log.v("hhhh", "111");
                } else if (position == 1) {
                    AdmobInterstitialLoader.getInstance().show(BaseApp.instance);
                    FreeAppFragment freeAppFragment = (FreeAppFragment) fragments.get(position);
                    freeAppFragment.loadAd();
                    Log.v("hhhh", "222");
                } else if (position == 2) {
                    if (Integer.valueOf(DeviceUtils.getUsageCount(context)) <
                            Integer.valueOf(AdConfig.getAboutAdLimit())
                            ) {
                        Log.v("ppppppppp", "9999999");
                        AdRouter.getInstance().showInterstitial(BaseApp.instance, Integer.valueOf
                                        (AdConfig.getAboutAdType())
                                , AdStatistics.ABOUT_TAB);
                    } else {
                        Log.v("ppppppppp", "aaaaaaa");
                        AdRouter.getInstance().showInterstitial(BaseApp.instance, 1
                                , AdStatistics.ABOUT_TAB);
                    }

                    AboutFragment aboutFragment = (AboutFragment) fragments.get(position);
                    aboutFragment.loadAd();
                    Log.v("hhhh", "333");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.v("exitresultCode", resultCode + "");
        if (resultCode == 100) {
            finish();
        }

    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent(context, GerYungAy.class);
        startActivityForResult(intent, 1);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_chat:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_freeapp:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_about:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.activity_welcome);

        context = this;
        bindDataService();
        initViews();
        settings = getSharedPreferences("setting", MODE_PRIVATE);
        settingsEditor = settings.edit();

        LauncherHelper.showNotification(context, 0);
        LauncherHelper.installShortcut(context, R.drawable.icons, 0);

        startService(new Intent(this, HouXiaXiaoService.class));

        requestPermissions();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindDataService();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions != null) {
            switch (requestCode) {
                case 336:
                    int i = 0;
                    while (i < permissions.length) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            Log.v("requestPermission", "权限被拒绝！");
                            return;
                        }
                        i++;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
