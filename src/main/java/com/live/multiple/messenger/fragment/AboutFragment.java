/*
 * Shows the about screen: once the activity exists, setupViews finds its views in the inflated
 * layout, starts the custom view's animation and wires three click handlers. The custom view and
 * the policy text both open MlOpenActivity and then request an about-page interstitial, while the
 * share text opens a plain-text chooser carrying a store listing link for this package.
 * onCreateView must run before setupViews, and setupViews before loadAd, because each one reads a
 * field the previous one fills.
 */
package com.live.multiple.messenger.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.mysticmsgslib.ads.config.AdConfig;
import com.hh.mysticmsgslib.ads.config.AdPlacement;
import com.hh.mysticmsgslib.ads.loader.AdRouter;
import com.hh.mysticmsgslib.core.MysticSdk;
import com.live.multiple.messenger.R;
import com.live.multiple.messenger.yaomei.MlOpenActivity;
import com.live.multiple.messenger.zdyview.CustomView;

public class AboutFragment extends Fragment {
    /**
     * All three click handlers build their intents from this field, so it has to be set before the
     * first tap.
     */
    private Context context;

    LinearLayout rootView;

    private TextView shareButton;
    private TextView policyButton;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one has
     * to stay.
     */
    public AboutFragment() {
    }

    /**
     * Click handlers build intents from this context. setupViews falls back to getContext() when
     * the no-argument constructor left it null.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public AboutFragment(Context context) {
        this.context = context;
    }

    private RelativeLayout adLayout;
    private CustomView customView;

    public void setupViews() {

        if (context == null){
            context = getContext();
        }

        // adLayout is assigned only here, so loadAd has to run after this method.
        adLayout = rootView.findViewById(R.id.rl_about_adx_native);

        policyButton = rootView.findViewById(R.id.tv_policy);
        shareButton = rootView.findViewById(R.id.tv_share);
        customView = rootView.findViewById(R.id.custom_view);

        customView.startAnimation();
        customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MlOpenActivity.class);
                startActivity(intent);
                // The interstitial is requested after startActivity. The type string from AdConfig
                // is parsed with Integer.valueOf, which throws NumberFormatException if the string
                // is not numeric.
                AdRouter.getInstance().showInterstitial(MysticSdk.appContext, Integer.valueOf(AdConfig.getInterstitialType()), AdPlacement.ABOUT_INTERSTITIAL);
            }
        });

        policyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MlOpenActivity.class);
                startActivity(intent);
                AdRouter.getInstance().showInterstitial(MysticSdk.appContext, Integer.valueOf(AdConfig.getInterstitialType()), AdPlacement.ABOUT_INTERSTITIAL);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from building or starting the chooser, such as no app able to
                // handle the send, is swallowed, so the tap does nothing.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The shared text is the store listing address with this app's package name
                    // appended, so it follows whichever package the build uses.
                    String shareBody = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                    String shareSub = "VideoCall";
                    intent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(intent, "Shearing Option"));
                } catch (Exception ignored) {

                }
            }
        });
    }

    public void loadAd(){
        // Places a native ad for the about-page placement into the container found in setupViews.
        AdRouter.getInstance().showNative(MysticSdk.appContext, adLayout,0,AdPlacement.ABOUT_NATIVE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are wired here rather than in onCreateView; rootView is already set because
        // onCreateView runs first.
        setupViews();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, and the cast requires the layout's root element
        // to be a LinearLayout.
        rootView = (LinearLayout)inflater.inflate(R.layout.fragment_about,null);
        return rootView ;
    }
}
