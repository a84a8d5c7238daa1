package com.live.multiple.messenger.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class PagerFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public PagerFragmentAdapter(FragmentManager fm,List<Fragment> frags) {
        super(fm);

        fragments=frags;

    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
