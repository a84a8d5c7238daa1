/*
 * Shows a five-column grid of apps supplied by its creator and launches the one that is tapped,
 * recording the tap in AppRanker's click counts. onCreateView inflates the layout, and then
 * onActivityCreated runs setupList, which first loads native ads into two containers and then
 * binds the list. loadAds throttles itself with a timestamp kept in shared preferences, so ads are
 * not requested again within two seconds of the previous call.
 */
package com.live.multiple.messenger.fragment;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.mysticmsgslib.ads.config.AdPlacement;
import com.hh.mysticmsgslib.ads.loader.AdRouter;
import com.hh.mysticmsgslib.ads.loader.MysticAdLoader;
import com.hh.mysticmsgslib.core.MysticSdk;
import com.live.multiple.messenger.R;
import com.live.multiple.messenger.adapter.BaseRecyclerAdapter;
import com.live.multiple.messenger.manager.AppRanker;
import com.live.multiple.messenger.model.AppInfo;

import java.util.LinkedList;
import java.util.List;

public class HomeFragment extends Fragment {
    Context context;
    private RecyclerView appList;
    /**
     * Starts empty for the no-argument constructor. The two-argument constructor replaces it with
     * the caller's own list instance, and the grid shows that list's contents.
     */
    private List<AppInfo> apps = new LinkedList<>();

    LinearLayout rootView;

    private SharedPreferences prefs;
    public HomeFragment() {
    }

    private RelativeLayout nativeAdLayout;
    private RelativeLayout mysticLayout;

    @SuppressLint({"ValidFragment", "NewApi"})
    public HomeFragment(Context context,List<AppInfo> listapp) {
        // Keeps the application context rather than the one passed in, so this field never holds
        // an activity given here.
        this.context = context.getApplicationContext();
        this.apps = listapp;
    }

    private void launchApp(Context context,String packageName) {
        // getLaunchIntentForPackage returns null for a package that is not installed or has no
        // launcher entry, and then nothing is started.
        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null){
            context.startActivity(intent);
        }
    }

    private void setupList() {

        if (context == null){
            context = getContext();
        }

        // Ads are requested before the list is built, each time the activity is created for this
        // fragment.
        loadAds();

        // Animates child additions, removals and visibility changes in the root layout.
        rootView.setLayoutTransition(new LayoutTransition());
        appList = rootView.findViewById(R.id.rv_app_list);
        // Use 5 grids
        appList.setLayoutManager(new GridLayoutManager(getContext(),5));
        appList.setItemAnimator(new DefaultItemAnimator());
        BaseRecyclerAdapter<AppInfo> adapter = new BaseRecyclerAdapter<AppInfo>(apps, R.layout.item_mess_icon) {
            @Override
            public void bindView(ViewHolder holder, int position) {
                TextView name = holder.findView(R.id.tv_name);
                ImageView icon = holder.findView(R.id.iv_app);
                // Label and icon are read from apps at bind time, so the adapter and this closure
                // must see the same list.
                name.setText(apps.get(position).getLabel());
                icon.setImageDrawable(apps.get(position).getIcon());
            }
        };

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, int position) {
                final String appPackage = apps.get(position).getPackageName();

                // Taps are ignored while context is null. When it is set, the click count is
                // incremented even if no launch intent was found.
                if (context != null){
                    launchApp(context,appPackage);
                    AppRanker.recordClick(context,appPackage);
                }

            }
        });

        appList.setAdapter(adapter);
    }

    public void loadAds(){
        // The timestamp sits in shared preferences, so the throttle carries over across fragment
        // instances and recreations.
        prefs = MysticSdk.appContext.getSharedPreferences("home_native_file", Context.MODE_PRIVATE);

        long beforeTime = prefs.getLong("home_native_file_time",0);

        long curTime = System.currentTimeMillis();
        // The current time is saved before the check, so every call, including a skipped one,
        // restarts the two-second window; commit writes synchronously.
        prefs.edit().putLong("home_native_file_time",curTime).commit();

        // Skip reloading ads if the previous load was less than 2 seconds ago
        if (System.currentTimeMillis() - beforeTime > 2000){
            Log.v("fragmentsssssss","in");
            // With no view there is nowhere to place ads, so nothing is shown, although the
            // timestamp has already been updated.
            if (rootView != null){
                mysticLayout = rootView.findViewById(R.id.rl_mystic_layout);
                // The same placement is requested twice, once through MysticAdLoader into one
                // container and once through AdRouter into another.
                MysticAdLoader.getInstance().showNative(MysticSdk.appContext,mysticLayout,0,AdPlacement.HOME_NATIVE);
                nativeAdLayout = rootView.findViewById(R.id.rl_main_fb_native);
                AdRouter.getInstance().showNative(MysticSdk.appContext, nativeAdLayout,0,AdPlacement.HOME_NATIVE);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupList();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the layout's root element to be a LinearLayout.
        rootView = (LinearLayout)inflater.inflate(R.layout.fragment_chat,null);

        return rootView;
    }
}
