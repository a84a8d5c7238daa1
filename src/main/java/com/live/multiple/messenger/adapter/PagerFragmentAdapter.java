package com.live.multiple.messenger.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.q;

import java.util.List;

public class PagerFragmentAdapter extends q {

    private List<Fragment> fragments;

    public PagerFragmentAdapter(FragmentManager fm,List<Fragment> frags) {
        super(fm);

        fragments=frags;

    }


    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
