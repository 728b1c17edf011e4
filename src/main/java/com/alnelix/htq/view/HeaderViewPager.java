/*
 * Moves the header through this layout's own scrollY, clamped to 0..maxY, where maxY is the header
 * height measured in onMeasure. dispatchTouchEvent sees every gesture before the children. Once a
 * vertical drag past the touch slop can move the header, it takes the drag over, cancels it for
 * the children and scrolls itself; when the header reaches either end it hands the gesture back
 * with a fresh DOWN. On release, a fast drag becomes a Scroller fling stepped by flingRunnable,
 * which passes leftover upward speed to the page's list.
 */
package com.alnelix.htq.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Vertical layout whose first child is a header that scrolls away before the rest (tab strip and
 * ViewPager) sticks at the top. Dragging up collapses the header, then the current page's list
 * scrolls; dragging down with that list at its top (or on the header itself) brings the header
 * back. The ViewPager should take the remaining height (0dp + weight 1): the layout is measured
 * one header taller than its own height.
 */
public class HeaderViewPager extends LinearLayout {

    public interface OnScrollListener {
        /**
         * currentY: how far the header has scrolled away, 0..maxY; maxY: the header's height.
         */
        void onScroll(int currentY, int maxY);
    }

    private final HeaderScrollHelper scrollHelper = new HeaderScrollHelper();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private VelocityTracker velocityTracker;
    private OnScrollListener onScrollListener;

    private int headHeight;
    /**
     * Always the header height after measuring; 0 means no header, so the layout never scrolls.
     */
    private int maxY;
    private float downX;
    private float downY;
    private float lastY;
    /**
     * Whether the finger went down on the visible part of the header; dragging down from there
     * brings the header back even when the page's list is not at its top.
     */
    private boolean clickHead;
    private boolean draggingHeader;

    private final Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            // Advances the Scroller to the current time; false means the fling has ended, and the
            // runnable is not posted again.
            if (!scroller.computeScrollOffset()) {
                return;
            }
            int y = scroller.getCurrY();
            scrollTo(0, y);
            // An upward fling has final above start. scrollTo has already clamped y, so reaching
            // maxY means the header is fully collapsed.
            if (scroller.getFinalY() > scroller.getStartY() && getScrollY() >= maxY) {
                // collapsed while flinging up: the page's list goes on with the rest of the fling
                int velocity = (int) scroller.getCurrVelocity();
                // Distance and remaining time serve lists before API 21 that cannot fling; the
                // velocity serves the rest.
                int distance = scroller.getFinalY() - y;
                int duration = Math.max(0, scroller.getDuration() - scroller.timePassed());
                scroller.abortAnimation();
                scrollHelper.smoothScrollBy(velocity, distance, duration);
                return;
            }
            if (scroller.getFinalY() < scroller.getStartY() && getScrollY() <= 0) {
                scroller.abortAnimation();
                return;
            }
            if (!scroller.isFinished()) {
                ViewCompat.postOnAnimation(HeaderViewPager.this, this);
            }
        }
    };

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        scrollHelper.setCurrentScrollableContainer(container);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    private boolean isStickied() {
        return getScrollY() >= maxY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View headView = getChildCount() > 0 ? getChildAt(0) : null;
        if (headView != null && headView.getVisibility() != GONE) {
            measureChildWithMargins(headView, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            headHeight = headView.getMeasuredHeight();
        } else {
            headHeight = 0;
        }
        maxY = headHeight;
        // The layout takes its given height plus the header: 800 + 200 = 1000. With the header
        // scrolled away by 200, the part below it fills exactly the 800 visible pixels.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getScrollY() > maxY) {
            scrollTo(0, maxY);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // scrollBy and the fling also end up here, so every offset is clamped: with maxY 200, y
        // 250 gives 200 and y -30 gives 0. The listener is not called when there is no header.
        int newY = Math.max(0, Math.min(y, maxY));
        super.scrollTo(x, newY);
        if (onScrollListener != null && maxY > 0) {
            onScrollListener.onScroll(newY, maxY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                removeCallbacks(flingRunnable);
                downX = x;
                downY = y;
                lastY = y;
                // Adding scrollY turns view coordinates into content coordinates: with scrollY 150
                // and headHeight 200, only touches above y = 50 count as on the header.
                clickHead = y + getScrollY() < headHeight;
                draggingHeader = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moved up since the last event, which is also the
                // scrollY change to apply.
                float deltaY = lastY - y;
                lastY = y;
                if (!draggingHeader) {
                    float shiftX = Math.abs(x - downX);
                    float shiftY = Math.abs(y - downY);
                    if (shiftY > touchSlop && shiftY > shiftX && canMoveHeader(deltaY)) {
                        draggingHeader = true;
                        // the children lose this gesture while the header moves
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (draggingHeader) {
                    scrollBy(0, Math.round(deltaY));
                    if (deltaY > 0 && isStickied() || deltaY < 0 && getScrollY() <= 0) {
                        // the header is at its end: the rest of the drag goes to the page
                        draggingHeader = false;
                        MotionEvent down = MotionEvent.obtain(ev);
                        down.setAction(MotionEvent.ACTION_DOWN);
                        // The synthetic DOWN starts a new gesture for the children at this point,
                        // so the page's list scrolls on from here; downX and downY reset so the
                        // slop check starts again.
                        super.dispatchTouchEvent(down);
                        down.recycle();
                        downX = x;
                        downY = y;
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = draggingHeader;
                draggingHeader = false;
                if (wasDragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    // VelocityTracker reports a finger moving down as positive; negating it
                    // matches the scroll direction, so an upward swipe collapses the header.
                    int velocity = (int) -velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minimumVelocity) {
                        // The Scroller is left unbounded; scrollTo clamps each step, and
                        // flingRunnable decides when to stop or hand over.
                        scroller.fling(0, getScrollY(), 0, velocity, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                        ViewCompat.postOnAnimation(this, flingRunnable);
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                // The children were already cancelled, so they get no UP for a gesture that moved
                // the header.
                if (wasDragging) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * deltaY > 0: the finger moves up (header collapses); < 0: down (header comes back).
     */
    private boolean canMoveHeader(float deltaY) {
        if (deltaY > 0) {
            return !isStickied();
        }
        if (deltaY < 0) {
            // A downward drag needs a header that is not fully shown, plus either a touch on the
            // header or the page's list at its top; otherwise the list scrolls first.
            return getScrollY() > 0 && (clickHead || scrollHelper.isTop());
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flingRunnable);
        super.onDetachedFromWindow();
    }
}
