// Stand-in for SlidingMenu's com.jeremyfeinstein.slidingmenu.lib.SlidingMenu (side menu): takes the
// activity's content above a menu laid behind it on the left; showing the menu slides the content right,
// leaving the behind offset of it in view, and a tap on that part slides it back.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;
    public static final int SLIDING_CONTENT = 1;

    private final FrameLayout behind;
    private final FrameLayout above;
    private final List<View> ignoredViews = new ArrayList<>();
    private final int touchSlop;
    private int touchMode = TOUCHMODE_FULLSCREEN;
    private int behindOffset;
    private boolean menuShowing;
    private float downX;
    private float downY;
    private boolean dragToOpen;
    private boolean closeOnUp;

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The behind view comes first, as in the real menu, so the newest menu's views are found first.
        behind = new FrameLayout(context);
        behind.setVisibility(INVISIBLE);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        above = new FrameLayout(context);
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
        // The menu always sits on the left, the one mode the app uses.
    }

    public void setTouchModeAbove(int mode) {
        touchMode = mode;
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        ((LayoutParams) behind.getLayoutParams()).rightMargin = behindOffset;
        behind.requestLayout();
    }

    public void setShadowWidthRes(int resId) {
        // No shadow is drawn along the content's edge.
    }

    public void setFadeEnabled(boolean enabled) {
        // The menu is not faded while it slides.
    }

    // SLIDING_CONTENT: this view takes the place of the activity's content view and holds it above the menu.
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        contentParent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (content.getBackground() == null) {
            TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            int background = a.getResourceId(0, 0);
            a.recycle();
            if (background != 0) {
                content.setBackgroundResource(background);
            }
        }
        above.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int res) {
        behind.removeAllViews();
        View menu = LayoutInflater.from(getContext()).inflate(res, behind, false);
        behind.addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void toggle() {
        if (menuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    public void showMenu() {
        menuShowing = true;
        behind.setVisibility(VISIBLE);
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // The content jumps straight to its open position, unlike the real SlidingMenu, whose
        // showMenu() scrolls it there in an animation.
        above.setTranslationX(width - behindOffset);
    }

    private void showContent() {
        menuShowing = false;
        above.setTranslationX(0);
        behind.setVisibility(INVISIBLE);
    }

    // A swipe to the right starting on one of these views is left to the view and does not open the menu.
    public void addIgnoredView(View view) {
        ignoredViews.add(view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleTouch(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        return closeOnUp || dragToOpen;
    }

    private boolean handleTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                closeOnUp = menuShowing && ev.getX() >= above.getTranslationX();
                dragToOpen = !menuShowing && touchMode == TOUCHMODE_FULLSCREEN && !onIgnoredView(ev);
                return closeOnUp;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A swipe to the right past the touch slop, more sideways than up or down, opens
                // the menu at once; the real SlidingMenu instead drags the content along with the
                // finger and settles it open or shut on release.
                if (dragToOpen && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragToOpen = false;
                    showMenu();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                if (closeOnUp) {
                    closeOnUp = false;
                    showContent();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private boolean onIgnoredView(MotionEvent ev) {
        int[] location = new int[2];
        for (View view : ignoredViews) {
            view.getLocationOnScreen(location);
            if (view.isShown() && ev.getRawX() >= location[0] && ev.getRawX() < location[0] + view.getWidth()
                    && ev.getRawY() >= location[1] && ev.getRawY() < location[1] + view.getHeight()) {
                return true;
            }
        }
        return false;
    }
}
