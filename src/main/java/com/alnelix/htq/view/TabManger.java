/*
 * Shares one instance that looks up a ViewPager and a RelativeLayout in an Activity by id name,
 * then sets the pager's adapter. Calls must run setContext, then initViews, then
 * setViewPagerAdapter, because each step uses the field the previous one set.
 */
package com.alnelix.htq.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alnelix.htq.adapter.PagerAdapter;
import com.alnelix.htq.callback.TabEventListener;

public class TabManger {

    private Activity context;

    private static TabManger tabManger;

    private ViewPager viewPager;
    private RelativeLayout relativeLayout;
    private ImageView textView;

    /**
     * Creates the instance on the first call; later calls return the same object with whatever
     * Activity it holds.
     */
    public static TabManger getInsetance() {
        if (tabManger == null) {
            tabManger = new TabManger();
        }
        return tabManger;
    }

    public void setContext(Activity context) {
        this.context = context;
    }


    public void initViews() {
        relativeLayout = (RelativeLayout) context.findViewById(findId(context, "re_hide_or_visible"));
        viewPager = (ViewPager) context.findViewById(findId(context, "vp_content"));
        // Keeps up to three pages on each side of the current page alive.
        viewPager.setOffscreenPageLimit(3);
        // TabEventListener receives page changes together with the layout found above.
        viewPager.setOnPageChangeListener(new TabEventListener(context, viewPager, relativeLayout));
    }


    public void setViewPagerAdapter(FragmentManager fm, int type) {
        viewPager.setAdapter(new PagerAdapter(fm, type));
    }

    public void setViewPagerAdapter(FragmentManager fm, int type, String masterId, String masterName) {
        viewPager.setAdapter(new PagerAdapter(fm, type, masterId, masterName));
    }

    public int findId(Context context, String idName) {
        // Looks the name up in the context's own package; a null context or an unknown name gives
        // 0.
        if (context != null) {
            return context.getResources().getIdentifier(idName, "id", context.getPackageName());
        }
        return 0;
    }

}
