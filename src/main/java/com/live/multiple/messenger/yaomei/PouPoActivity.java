package com.live.multiple.messenger.yaomei;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hh.mysticmsgslib.ads.loader.AdRouter;
import com.hh.mysticmsgslib.ads.util.AdConfig;
import com.hh.mysticmsgslib.ads.util.AdStatistics;
import com.hh.mysticmsgslib.azsdzjty.BaseApp;
import com.live.multiple.messenger.R;

public class PouPoActivity extends AppCompatActivity {

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hoot);

        String appName = getIntent().getStringExtra("name");
        String url = getIntent().getStringExtra("url");

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(appName + "");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Log.v("weburl", url + "");

        final WebView webView = findViewById(R.id.chrome_webView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //设置自适应屏幕，两者合用
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //自适应屏幕，两者合用

        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);//保存表单数据

        webSettings.setGeolocationEnabled(true);

        webSettings.setDomStorageEnabled(true);

        webSettings.setDefaultTextEncodingName("UTF-8");
        //设置默认字符编码

        webSettings.setAllowContentAccess(true);
        // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowFileAccess(true);
        // 是否可访问本地文件，默认值 true. 是否允许访问文件，默认允许
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {   //版本兼容
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new PageViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }

        webView.setWebViewClient(new PageViewClient());

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });


        AdRouter.getInstance().showInterstitial(BaseApp.instance, Integer.valueOf(AdConfig.getWebAdType()), AdStatistics.DETAIL_PAGE);
    }

    private class PageViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Keep navigation inside this WebView
            view.loadUrl(url);
            return true;
        }
    }
}
