package com.live.multiple.messenger.yaomei;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hh.mysticmsgslib.ads.loader.AdRouter;
import com.hh.mysticmsgslib.ads.util.AdStatistics;
import com.hh.mysticmsgslib.azsdzjty.BaseApp;
import com.live.multiple.messenger.R;

public class MlOpenActivity extends Activity {


    private LinearLayout policyLink;

    private RelativeLayout adContainer;

    private void showAdBanner() {
        adContainer = findViewById(R.id.rl_about_adx_native);
        AdRouter.getInstance().showNative(BaseApp.instance, adContainer, 0, AdStatistics.DETAIL_PAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.page_about);

        showAdBanner();

        policyLink = findViewById(R.id.tv_policylo);
        policyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                String url = "https://privacy-policy.example/";
                intent.setData(Uri.parse(url));
                MlOpenActivity.this.startActivity(intent);

            }
        });
    }
}
