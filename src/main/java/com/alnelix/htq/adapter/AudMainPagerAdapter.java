/*
 * Supplies the four pages of a FragmentPagerAdapter. Each page's fragment is created the first
 * time its position is requested and then kept in a field. Later requests for the same position
 * return that same instance. getCount fixes the positions to 0 through 3.
 */
package com.alnelix.htq.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alnelix.htq.fragment.main.NoticeFragment;
import com.alnelix.htq.fragment.main.SeekOrLaunchFragment;
import com.alnelix.htq.fragment.main.guest.MyInfoFragment;
import com.alnelix.htq.fragment.main.guest.ProjectFragment;

public class AudMainPagerAdapter extends FragmentPagerAdapter {
    public AudMainPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    /*项目*/
    private ProjectFragment projectFragment;
    /*寻求/发布*/
    private SeekOrLaunchFragment seekOrLaunchFragment;
    /*消息*/
    private NoticeFragment noticeFragment;
    /*我的信息*/
    private MyInfoFragment myInfoFragment;


    /**
     * For example, the first call with position 2 creates the NoticeFragment and stores it, and a
     * second call with 2 returns the stored one. Order of position checks: 0 project, 1
     * seek/launch, 2 notice, 3 my info.
     */
    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            if (projectFragment == null) {
                projectFragment = new ProjectFragment();
                return projectFragment;
            } else {
                return projectFragment;
            }
        } else if (position == 1) {
            if (seekOrLaunchFragment == null) {
                seekOrLaunchFragment = new SeekOrLaunchFragment();
                return seekOrLaunchFragment;
            } else {
                return seekOrLaunchFragment;
            }

        } else if (position == 2) {
            if (noticeFragment == null) {
                noticeFragment = new NoticeFragment();
                return noticeFragment;
            } else {
                return noticeFragment;
            }

        } else if (position == 3) {
            if (myInfoFragment == null) {
                myInfoFragment = new MyInfoFragment();
                return myInfoFragment;
            } else {
                return myInfoFragment;
            }
        }
        // Any position outside 0 to 3 falls through to null. getCount keeps the pager from asking
        // for such a position.
        return null;
    }

    @Override
    public int getCount() {
        // This must match the number of branches in getItem, or the pager would receive null for
        // the extra pages.
        return 4;
    }
}
