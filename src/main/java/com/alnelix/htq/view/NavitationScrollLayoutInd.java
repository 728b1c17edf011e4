/*
 * Turns the scrolling tab bar into a step indicator. step counts the reached steps; canSelect
 * limits taps to reached steps when scroll is on. titleColor gives the current page the divider
 * colour, reached steps the selected colour and the rest the unselected colour. setViewPager
 * stores these values, runs the base setup and replaces the indicator with a 2 dp line in the
 * highlight colour. It then adds a second pager listener that passes every callback on to the
 * OnNaPageChangeListener, if one is set.
 */
package com.alnelix.htq.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Step bar of the deal process (titles "1".."7"): steps before the reached one (step) are shown in
 * the selected colour, later ones in the unselected colour, and the current page in the divider
 * colour with an indicator line of that colour. With scroll on, tapping a reached step shows it;
 * with scroll off the titles only show progress. Page changes are reported to the
 * OnNaPageChangeListener.
 */
public class NavitationScrollLayoutInd extends NavitationScrollLayout {

    public interface OnNaPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /**
     * May be null; each forwarded callback checks before passing on.
     */
    private OnNaPageChangeListener onNaPageChangeListener;
    private ViewPager.OnPageChangeListener forwardListener;
    private boolean canScroll = true;
    private int step;
    private int highlightColor;

    public NavitationScrollLayoutInd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnNaPageChangeListener(OnNaPageChangeListener listener) {
        this.onNaPageChangeListener = listener;
    }

    /**
     * The NavitationScrollLayout arguments, led by scroll (titles can be tapped) and followed by
     * step, the number of steps reached (1..titles.length).
     */
    public void setViewPager(boolean scroll, Context context, String[] titles, ViewPager viewPager,
                             int unselectedColorRes, int selectedColorRes, int txtUnselectedSize, int txtSelectedSize,
                             int widOffset, boolean smoothScroll, int dividerColorRes, int dividerWidth,
                             int dividerTop, int dividerBottom, int titleWidth, int step) {
        // Set before the base setViewPager runs, because its selectTitle call already reads step
        // and highlightColor through titleColor.
        this.canScroll = scroll;
        this.step = step;
        this.highlightColor = ContextCompat.getColor(context, dividerColorRes);
        // Removed from the old pager before the base call replaces viewPager, so the old pager
        // stops forwarding.
        if (this.viewPager != null && forwardListener != null) {
            this.viewPager.removeOnPageChangeListener(forwardListener);
        }
        setViewPager(context, titles, viewPager, unselectedColorRes, selectedColorRes, txtUnselectedSize,
                txtSelectedSize, widOffset, smoothScroll, dividerColorRes, dividerWidth, dividerTop, dividerBottom,
                titleWidth);
        // The same colour also fills the dividers, since dividerColorRes goes to the base setup
        // too.
        addNavLine(context, 2, highlightColor);
        forwardListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onNaPageChangeListener != null) {
                    onNaPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onNaPageChangeListener != null) {
                    onNaPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onNaPageChangeListener != null) {
                    onNaPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        };
        viewPager.addOnPageChangeListener(forwardListener);
    }

    @Override
    protected boolean canSelect(int index) {
        // Example: step 3 lets titles 0, 1 and 2 be tapped; with scroll off none can.
        return canScroll && index < step;
    }

    @Override
    protected int titleColor(int index, boolean selected) {
        // The current page takes highlightColor whether or not it is below step.
        if (selected) {
            return highlightColor;
        }
        return index < step ? selectedColor : unselectedColor;
    }
}
