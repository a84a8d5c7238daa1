/*
 * Shows each launchable app as a label and icon in a grid cell, and launches that app when its
 * cell is tapped. The base adapter inflates item_mess_icon for each cell and calls bindView. The
 * click listener set in the constructor reads the same list by position, so cells and taps agree
 * only while that list is not changed under the adapter.
 */
package com.live.multiple.messenger.freeapp;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.multiple.messenger.R;
import com.live.multiple.messenger.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * Grid of launchable apps; a tap launches the app.
 */
public class AppGridAdapter extends BaseRecyclerAdapter<InstalledAppItem> {

    private final List<InstalledAppItem> apps;

    public AppGridAdapter(final List<InstalledAppItem> apps, int type, final Context context) {
        super(apps, R.layout.item_mess_icon);
        this.apps = apps;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The package manager returns null when the package is gone or has no launcher
                // activity, so a tap on a stale cell starts nothing.
                Intent intent = context.getPackageManager()
                        .getLaunchIntentForPackage(apps.get(position).getPackageName());
                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        TextView name = holder.findView(R.id.tv_name);
        ImageView icon = holder.findView(R.id.iv_app);
        name.setText(apps.get(position).getLabel());
        icon.setImageDrawable(apps.get(position).getIcon());
    }
}
