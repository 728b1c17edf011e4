/*
 * Builds a row of equal-width tab titles over a ViewPager and keeps the title styling and an
 * indicator line in step with the paging. setViewPager creates the titles and a page listener
 * whose three callbacks share currentPosition, scrollOffset and lineToSelected. moveNavLine turns
 * those values into the line's width and horizontal translation. setBgLine and setNavLine add
 * their lines above the titles and may run before or after setViewPager. moveNavLine does nothing
 * until the line, the titles and a measured width all exist, and onSizeChanged repeats it once the
 * bar has a size.
 */
package com.alnelix.htq.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Tab title bar for a ViewPager: the titles share the width equally, the current one in the
 * selected colour and size, with an indicator line under it that follows the paging. Tapping a
 * title shows its page.
 */
public class NavitationLayout extends RelativeLayout {

    private LinearLayout titleLayout;
    /**
     * Starts empty rather than null, so selectTitle and moveNavLine can loop over it before
     * setViewPager runs.
     */
    private TextView[] textViews = new TextView[0];
    private View bgLine;
    private View navLine;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;

    private int unselectedColor;
    private int selectedColor;
    private int txtUnselectedSize;
    private int txtSelectedSize;
    /**
     * Held in pixels, already converted from dp by setViewPager.
     */
    private int widOffset;
    /**
     * Page index the line is placed at; with scrollOffset (0 to 1 towards the next page) it gives
     * the line's position.
     */
    private int currentPosition;
    private float scrollOffset;
    /**
     * True from onPageSelected until the pager settles or is dragged again, so scroll callbacks
     * during a jump don't pull the line back while it slides to the target.
     */
    private boolean lineToSelected;

    public NavitationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Converts dp to pixels and truncates: 3 dp at density 1.5 gives 4.5, returned as 4.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Colours are resource ids, sizes sp, widOffset dp (the indicator is that much narrower than
     * the title on each side).
     */
    public void setViewPager(Context context, String[] titles, ViewPager viewPager, int unselectedColorRes,
                             int selectedColorRes, int txtUnselectedSize, int txtSelectedSize, int currentPosition,
                             int widOffset, final boolean smoothScroll) {
        this.unselectedColor = ContextCompat.getColor(context, unselectedColorRes);
        this.selectedColor = ContextCompat.getColor(context, selectedColorRes);
        this.txtUnselectedSize = txtUnselectedSize;
        this.txtSelectedSize = txtSelectedSize;
        this.widOffset = dp(widOffset);
        this.currentPosition = currentPosition;
        this.scrollOffset = 0;

        // Calling setViewPager again replaces the old titles instead of adding a second row.
        if (titleLayout != null) {
            removeView(titleLayout);
        }
        titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Index 0 puts the titles beneath any lines already added, since later children draw on
        // top.
        addView(titleLayout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textViews = new TextView[titles.length];
        for (int i = 0; i < titles.length; i++) {
            TextView textView = new TextView(context);
            textView.setText(titles[i]);
            textView.setGravity(Gravity.CENTER);
            final int index = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NavitationLayout.this.viewPager != null) {
                        NavitationLayout.this.viewPager.setCurrentItem(index, smoothScroll);
                    }
                }
            });
            // Width 0 with weight 1 gives every title an equal share of the bar.
            titleLayout.addView(textView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            textViews[i] = textView;
        }

        // Detaches this view's listener from a previous pager so that pager no longer drives these
        // titles.
        if (this.viewPager != null && pageListener != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // after a selection the line moves by itself; otherwise it follows the pages
                if (!lineToSelected) {
                    NavitationLayout.this.currentPosition = position;
                    scrollOffset = positionOffset;
                    moveNavLine(false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectTitle(position);
                // Fixes the target at the selected page with no offset; moveNavLine(true) then
                // slides the line there over 200 ms.
                NavitationLayout.this.currentPosition = position;
                scrollOffset = 0;
                lineToSelected = true;
                moveNavLine(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // settled, or the user drags again: the line follows the pages
                if (state != ViewPager.SCROLL_STATE_SETTLING) {
                    lineToSelected = false;
                }
            }
        };
        viewPager.addOnPageChangeListener(pageListener);
        // Jumps only when the adapter has that page; otherwise the pager stays put, but
        // selectTitle still runs, and a position past the titles leaves every title unselected.
        if (viewPager.getAdapter() != null && currentPosition < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(currentPosition, false);
        }
        selectTitle(currentPosition);
    }

    /**
     * Line across the bottom of the bar; height dp, colour resource.
     */
    public void setBgLine(Context context, int height, int colorRes) {
        if (bgLine != null) {
            removeView(bgLine);
        }
        bgLine = new View(context);
        bgLine.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(height));
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bgLine, lp);
    }

    /**
     * Indicator line under the current title; height dp, colour resource.
     */
    public void setNavLine(Activity activity, int height, int colorRes, int currentPosition) {
        if (navLine != null) {
            removeView(navLine);
        }
        navLine = new View(activity);
        navLine.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        // Width starts at 0; moveNavLine sets it from the bar's width.
        LayoutParams lp = new LayoutParams(0, dp(height));
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(navLine, lp);
        // Overrides the position set by setViewPager, so the line starts under this index.
        this.currentPosition = currentPosition;
        this.scrollOffset = 0;
        moveNavLine(false);
    }

    private void selectTitle(int position) {
        for (int i = 0; i < textViews.length; i++) {
            boolean selected = i == position;
            textViews[i].setTextColor(selected ? selectedColor : unselectedColor);
            textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? txtSelectedSize : txtUnselectedSize);
        }
    }

    private void moveNavLine(boolean animate) {
        // Before layout the width is 0, so there is nothing to place yet; onSizeChanged calls
        // again later.
        if (navLine == null || textViews.length == 0 || getWidth() == 0) {
            return;
        }
        // Integer division: a 1000 px bar with 3 titles gives 333 px tabs.
        int tabWidth = getWidth() / textViews.length;
        int lineWidth = Math.max(0, tabWidth - 2 * widOffset);
        LayoutParams lp = (LayoutParams) navLine.getLayoutParams();
        if (lp.width != lineWidth) {
            lp.width = lineWidth;
            navLine.setLayoutParams(lp);
        }
        // Example: a 1080 px bar with 4 titles gives tabWidth 270, and widOffset 60 px gives
        // lineWidth 150; at position 1 with offset 0.5, x = 1.5 × 270 + 60 = 465.
        float x = (currentPosition + scrollOffset) * tabWidth + (tabWidth - lineWidth) / 2f;
        // Stops any running slide so it can't overwrite the new translation afterwards.
        navLine.animate().cancel();
        if (animate) {
            navLine.animate().translationX(x).setDuration(200).start();
        } else {
            navLine.setTranslationX(x);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so the line is placed, and its width change requested, after the current layout
        // pass rather than during it.
        post(new Runnable() {
            @Override
            public void run() {
                moveNavLine(false);
            }
        });
    }
}
