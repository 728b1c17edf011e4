/*
 * Gates both the intercept and the touch handling on one flag. While the flag is false, both
 * methods return false before ViewPager sees the event, so the children keep every touch and a
 * drag never moves the pages.
 */
package com.alnelix.htq.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be turned off with setIsCanScroll(false); setCurrentItem still works.
 */
public class EventViewPager extends ViewPager {

    private boolean isCanScroll = true;

    public EventViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }
}
