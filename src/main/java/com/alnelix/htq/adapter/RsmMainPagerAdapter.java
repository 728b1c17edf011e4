/*
 * Supplies the four pages of a main fragment pager: the project page at position 0, seek-or-launch
 * at 1, notices at 2 and my-info at 3. Each fragment is created the first time its position is
 * requested and then cached in a field, so later getItem calls return the same instance.
 */
package com.alnelix.htq.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alnelix.htq.fragment.main.NoticeFragment;
import com.alnelix.htq.fragment.main.SeekOrLaunchFragment;
import com.alnelix.htq.fragment.main.roadshowman.MyInfoFragment;
import com.alnelix.htq.fragment.main.roadshowman.project.ProjectFragment;

public class RsmMainPagerAdapter extends FragmentPagerAdapter {

    //declare the fragments
    private MyInfoFragment myInfoFragment;
    /**
     * The fields are not in page order; this project fragment is page 0 and the my-info fragment
     * is page 3.
     */
    private ProjectFragment relatedProjectFragment;
    private NoticeFragment noticeFragment;
    private SeekOrLaunchFragment seekOrLaunchFragment;

    public RsmMainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (relatedProjectFragment == null) {
                relatedProjectFragment = new ProjectFragment();
            }
            return relatedProjectFragment;
        } else if (position == 1) {
            if (seekOrLaunchFragment == null) {
                seekOrLaunchFragment = new SeekOrLaunchFragment();
            }
            return seekOrLaunchFragment;
        } else if (position == 2) {
            if (noticeFragment == null) {
                noticeFragment = new NoticeFragment();
            }
            return noticeFragment;
        } else if (position == 3) {
            if (myInfoFragment == null) {
                myInfoFragment = new MyInfoFragment();
            }
            return myInfoFragment;
        }
        // Reached only for a position outside 0–3, which getCount does not produce.
        return null;
    }

    @Override
    public int getCount() {
        // Fixed at four pages, matching the four positions handled in getItem.
        return 4;
    }
}
