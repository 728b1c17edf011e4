/*
 * A ViewPager with only the layout-inflation constructor, behaving exactly as the stock one.
 */
package com.alnelix.htq.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager of the host home and live-room screens (pages switched by tabs and by swiping).
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
