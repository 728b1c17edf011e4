/*
 * Looks up the scrolling view through the registered container on every call instead of keeping
 * it, so a page that replaces its view is still followed. isTop chooses a test by view type, and
 * smoothScrollBy chooses the matching fling call, doing nothing for a type it does not handle.
 */
package com.alnelix.htq.view;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * Tells HeaderViewPager whether the current page's scrolling view is at its top, and passes a fling
 * on to it once the header is collapsed.
 */
public class HeaderScrollHelper {

    /**
     * A page of HeaderViewPager: gives the view that scrolls inside it.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer container;

    void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    private View getScrollableView() {
        return container == null ? null : container.getScrollableView();
    }

    /**
     * True when the scrolling view shows its first line (or there is none).
     */
    boolean isTop() {
        View view = getScrollableView();
        if (view == null) {
            return true;
        }
        if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            if (list.getChildCount() == 0) {
                return true;
            }
            // Item 0 must be the first visible one, and its top must not be above the padding.
            // With paddingTop 10 and the first child at top 4, part of it is scrolled out and the
            // result is false.
            return list.getFirstVisiblePosition() == 0
                    && list.getChildAt(0).getTop() >= list.getPaddingTop();
        }
        if (view instanceof ScrollView || view instanceof WebView) {
            return view.getScrollY() <= 0;
        }
        // Other views, RecyclerView among them, count as at the top when they cannot scroll
        // further up (direction -1).
        return !ViewCompat.canScrollVertically(view, -1);
    }

    /**
     * Lets the scrolling view go on with a fling the header could not take.
     */
    void smoothScrollBy(int velocityY, int distance, int duration) {
        View view = getScrollableView();
        if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            // AbsListView.fling exists only from API 21; older versions instead scroll the
            // remaining distance over the remaining time.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                list.fling(velocityY);
            } else {
                list.smoothScrollBy(distance, duration);
            }
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fling(velocityY);
        } else if (view instanceof RecyclerView) {
            ((RecyclerView) view).fling(0, velocityY);
        } else if (view instanceof WebView) {
            ((WebView) view).flingScroll(0, velocityY);
        }
    }
}
