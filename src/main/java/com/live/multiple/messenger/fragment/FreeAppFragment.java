/*
 * Builds a five-column grid of installed apps when its view is created, and shows a native ad on
 * request into a container from the same layout. Items are copied from FreeAppProvider and
 * InstalledAppProvider into fresh lists, and the installed list feeds the adapter. loadAd reads
 * rootView, so it must be called after onCreateView.
 */
package com.live.multiple.messenger.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hh.mysticmsgslib.ads.config.AdPlacement;
import com.hh.mysticmsgslib.ads.loader.AdRouter;
import com.hh.mysticmsgslib.core.MysticSdk;
import com.live.multiple.messenger.R;
import com.live.multiple.messenger.freeapp.AppGridAdapter;
import com.live.multiple.messenger.freeapp.FreeAppItem;
import com.live.multiple.messenger.freeapp.FreeAppProvider;
import com.live.multiple.messenger.freeapp.InstalledAppItem;
import com.live.multiple.messenger.freeapp.InstalledAppProvider;

import java.util.ArrayList;

public class FreeAppFragment extends Fragment {
    private Context context;
    private ArrayList<InstalledAppItem> installedApps;
    private ArrayList<FreeAppItem>freeApps;

    View rootView;
    private RelativeLayout adLayout;

    private AppGridAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * The framework recreates fragments through this public no-argument constructor; context then
     * stays null and the activity is used instead.
     */
    public FreeAppFragment() {
    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public FreeAppFragment(Context context) {
        this.context = context;
    }

    public void loadAd(){
        // The container is looked up on every call, which works only once onCreateView has set
        // rootView.
        adLayout = rootView.findViewById(R.id.rl_ad_layout);
        AdRouter.getInstance().showNative(MysticSdk.appContext,adLayout,0,AdPlacement.FREE_APP_NATIVE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_free_app,container,false);

        freeApps = new ArrayList<>();
        // addAll copies the provider's current item references, so later additions to or removals
        // from the provider's list do not reach this list.
        freeApps.addAll(FreeAppProvider.getInstance(getActivity()).items);

        recyclerView = rootView.findViewById(R.id.home_main_rv_no_install);
        installedApps = new ArrayList<>();
        installedApps.addAll(InstalledAppProvider.getInstance(getActivity().getApplicationContext()).items);

        // A context passed to the two-argument constructor takes precedence; otherwise the hosting
        // activity is used.
        if (context != null){
            adapter = new AppGridAdapter(installedApps, 1, context);
        }else {
            adapter = new AppGridAdapter(installedApps, 1, getActivity());
        }

        // Five columns, vertical, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);


        return rootView;
    }
}
