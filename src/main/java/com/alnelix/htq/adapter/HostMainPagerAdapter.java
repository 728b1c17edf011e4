/*
 * Supplies the four pages of a FragmentPagerAdapter, two of them H5Fragment pages. A
 * HostWebPager.DataBean passed in at construction decides which H5Fragment receives a URL. Each
 * fragment is created on its first request and cached in its field. Later calls return the same
 * instance.
 */
package com.alnelix.htq.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alnelix.htq.bean.HostWebPager;
import com.alnelix.htq.fragment.main.host.H5Fragment;
import com.alnelix.htq.fragment.main.host.MessageFragment;
import com.alnelix.htq.fragment.main.host.RoadShowFragment;

public class HostMainPagerAdapter extends FragmentPagerAdapter {

    public HostMainPagerAdapter(FragmentManager fm,HostWebPager.DataBean bean) {
        super(fm);
        // Kept for the first creation of the two H5Fragment pages. Because fragments are cached,
        // the bean is read only once per page.
        dataBean = bean;
    }

    /*最新*/
    private H5Fragment h5Fragment;
    /*管理版*/
    private H5Fragment manageFragment;
    /*路演馆*/
    private RoadShowFragment roadShowFragment;
    /*消息*/
    private MessageFragment messageFragment;

    private HostWebPager.DataBean dataBean;

    @Override
    public Fragment getItem(int position) {

        // Page order: 0 is the latest page, 1 is the manage page, 2 is the road show page, 3 is
        // messages. Positions outside this range return null.
        if (position == 0) {
            if (h5Fragment == null) {
                // The URL reaches the page only when the bean's type matches that page. For
                // example, a bean with type "manage" leaves this page with a null URL and gives
                // its URL to position 1. A null bean gives both pages null.
                h5Fragment = new H5Fragment(1,dataBean != null && dataBean.getType().equals("latest")?dataBean.getUrl():null);
                return h5Fragment;
            } else {
                return h5Fragment;
            }
        } else if (position == 1) {
            if (manageFragment == null) {
                // This is the same H5Fragment class, told apart from page 0 by the first argument,
                // 2 instead of 1, and by matching type "manage".
                manageFragment = new H5Fragment(2,dataBean != null && dataBean.getType().equals("manage")?dataBean.getUrl():null);
                return manageFragment;
            } else {
                return manageFragment;
            }

        } else if (position == 2) {
            if (roadShowFragment == null) {
                roadShowFragment = new RoadShowFragment();
                return roadShowFragment;
            } else {
                return roadShowFragment;
            }

        } else if (position == 3) {
            if (messageFragment == null) {
                messageFragment = new MessageFragment();
                return messageFragment;
            } else {
                return messageFragment;
            }
        }

        return null;
    }

    @Override
    public int getCount() {
        // This count must equal the number of branches in getItem.
        return 4;
    }


}
