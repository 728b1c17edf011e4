/*
 * Supplies the project tab's pager with its HeaderViewPagerFragment pages, one per list entry and
 * in list order. It starts with an empty list, so the pager shows nothing until setData runs.
 */
package com.alnelix.htq.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alnelix.htq.base.HeaderViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the project tab (lists under a scrolling header); set with setData before use.
 */
public class GuestMainProjectAdapter extends FragmentPagerAdapter {

    private List<HeaderViewPagerFragment> fragments = new ArrayList<>();

    public GuestMainProjectAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<HeaderViewPagerFragment> fragments) {
        // A null list becomes empty so getCount gives 0; any other list is kept as passed, not
        // copied.
        this.fragments = fragments == null ? new ArrayList<HeaderViewPagerFragment>() : fragments;
        notifyDataSetChanged();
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
