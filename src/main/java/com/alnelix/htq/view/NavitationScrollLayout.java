/*
 * Builds a horizontally scrolling row of fixed-width tab titles for a ViewPager, with optional
 * dividers, a bottom line and an indicator line. All of these sit in one FrameLayout, content,
 * because a HorizontalScrollView holds a single child. setViewPager rebuilds the titles and
 * installs a page listener that updates currentPosition, scrollOffset and lineToSelected. The
 * listener also restyles the titles through selectTitle and scrolls the chosen title to the
 * middle. moveNavLine places the indicator from the titles' actual left edges, so it runs again
 * after every layout. canSelect and titleColor are hooks that subclasses override to limit taps
 * and change colours.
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
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Horizontally scrolling tab title bar for a ViewPager: titles of a fixed width, optional
 * dividers between them, an indicator line under the current one that follows the paging, and the
 * bar scrolls to keep the current title in view. Tapping a title shows its page.
 */
public class NavitationScrollLayout extends HorizontalScrollView {

    private FrameLayout content;
    private LinearLayout titleLayout;
    /**
     * Starts empty so selectTitle and moveNavLine loop safely before setViewPager; protected so
     * subclasses can read the titles.
     */
    protected TextView[] textViews = new TextView[0];
    private View bgLine;
    private View navLine;
    protected ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;

    protected int unselectedColor;
    protected int selectedColor;
    private int txtUnselectedSize;
    private int txtSelectedSize;
    /**
     * Pixels, converted by setViewPager; the indicator is titleWidth − 2 × widOffset wide, never
     * below 0.
     */
    private int widOffset;
    /**
     * Pixels; every title gets exactly this width, so the row can be wider than the view and
     * scroll.
     */
    private int titleWidth;
    private boolean smoothScroll;
    private int currentPosition;
    private float scrollOffset;
    private boolean lineToSelected;

    public NavitationScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches content to at least the visible width, so the bottom line spans the bar even
        // when the titles are narrower.
        setFillViewport(true);
        content = new FrameLayout(context);
        // Added at construction, so it is the scroll view's only child; every later view goes into
        // content.
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Colours are resource ids, text sizes sp; widOffset, the divider sizes and titleWidth are dp
     * (the indicator is widOffset narrower than a title on each side; a divider of width 0 is not
     * drawn).
     */
    public void setViewPager(Context context, String[] titles, ViewPager viewPager, int unselectedColorRes,
                             int selectedColorRes, int txtUnselectedSize, int txtSelectedSize, int widOffset,
                             boolean smoothScroll, int dividerColorRes, float dividerWidth, float dividerTop,
                             float dividerBottom, int titleWidth) {
        this.unselectedColor = ContextCompat.getColor(context, unselectedColorRes);
        this.selectedColor = ContextCompat.getColor(context, selectedColorRes);
        this.txtUnselectedSize = txtUnselectedSize;
        this.txtSelectedSize = txtSelectedSize;
        this.widOffset = dp(widOffset);
        this.smoothScroll = smoothScroll;
        this.titleWidth = dp(titleWidth);
        this.scrollOffset = 0;

        if (titleLayout != null) {
            // Calling setViewPager again replaces the titles rather than stacking a second row.
            content.removeView(titleLayout);
        }
        titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Index 0 keeps the titles beneath the lines, which draw over earlier children in content.
        content.addView(titleLayout, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        int dividerColor = ContextCompat.getColor(context, dividerColorRes);
        textViews = new TextView[titles.length];
        for (int i = 0; i < titles.length; i++) {
            // Dividers go only between titles, so titleLayout's children don't line up with
            // textViews indices; positions are always read from textViews.
            if (i > 0 && dividerWidth > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(dividerColor);
                LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(dp(dividerWidth),
                        LinearLayout.LayoutParams.MATCH_PARENT);
                dlp.topMargin = dp(dividerTop);
                dlp.bottomMargin = dp(dividerBottom);
                titleLayout.addView(divider, dlp);
            }
            TextView textView = new TextView(context);
            textView.setText(titles[i]);
            textView.setGravity(Gravity.CENTER);
            // One line keeps a title from wrapping inside its fixed width.
            textView.setSingleLine(true);
            final int index = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // canSelect lets a subclass refuse taps on some titles.
                    if (canSelect(index) && NavitationScrollLayout.this.viewPager != null) {
                        NavitationScrollLayout.this.viewPager.setCurrentItem(index, NavitationScrollLayout.this.smoothScroll);
                    }
                }
            });
            titleLayout.addView(textView, new LinearLayout.LayoutParams(this.titleWidth,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            textViews[i] = textView;
        }

        // Detaches the listener from a previous pager so it stops driving these titles.
        if (this.viewPager != null && pageListener != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // after a selection the line moves by itself; otherwise it follows the pages
                if (!lineToSelected) {
                    currentPosition = position;
                    scrollOffset = positionOffset;
                    moveNavLine(false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectTitle(position);
                currentPosition = position;
                scrollOffset = 0;
                lineToSelected = true;
                moveNavLine(true);
                scrollToTitle(position);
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
        // Takes the start position from the pager itself rather than from a parameter.
        currentPosition = viewPager.getCurrentItem();
        selectTitle(currentPosition);
        // Resizes an existing indicator, which was sized with the previous titleWidth and
        // widOffset.
        if (navLine != null) {
            FrameLayout.LayoutParams navParams = (FrameLayout.LayoutParams) navLine.getLayoutParams();
            navParams.width = Math.max(0, this.titleWidth - 2 * this.widOffset);
            navLine.setLayoutParams(navParams);
        }
        moveNavLine(false);
    }

    /**
     * Line across the bottom of the bar; height dp, colour resource.
     */
    public void setBgLine(Context context, int height, int colorRes) {
        if (bgLine != null) {
            content.removeView(bgLine);
        }
        bgLine = new View(context);
        bgLine.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        content.addView(bgLine, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dp(height),
                Gravity.BOTTOM));
    }

    /**
     * Indicator line under the current title; height dp, colour resource.
     */
    public void setNavLine(Activity activity, int height, int colorRes) {
        addNavLine(activity, height, ContextCompat.getColor(activity, colorRes));
    }

    protected void addNavLine(Context context, int height, int color) {
        if (navLine != null) {
            content.removeView(navLine);
        }
        navLine = new View(context);
        navLine.setBackgroundColor(color);
        // Left gravity anchors the line at x = 0, so its translation alone sets where it sits.
        content.addView(navLine, new FrameLayout.LayoutParams(Math.max(0, titleWidth - 2 * widOffset), dp(height),
                Gravity.BOTTOM | Gravity.LEFT));
        moveNavLine(false);
    }

    /**
     * Whether tapping title index shows its page.
     */
    protected boolean canSelect(int index) {
        // Default: every title can be tapped.
        return true;
    }

    /**
     * Text colour of title index.
     */
    protected int titleColor(int index, boolean selected) {
        return selected ? selectedColor : unselectedColor;
    }

    protected void selectTitle(int position) {
        for (int i = 0; i < textViews.length; i++) {
            boolean selected = i == position;
            textViews[i].setTextColor(titleColor(i, selected));
            textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? txtSelectedSize : txtUnselectedSize);
        }
    }

    private void moveNavLine(boolean animate) {
        // Skips when there is no line, no titles, or a position past the titles, as with a pager
        // that has more pages than titles.
        if (navLine == null || textViews.length == 0 || currentPosition >= textViews.length) {
            return;
        }
        TextView current = textViews[currentPosition];
        // Actual edges include divider widths and are 0 before layout; onLayout calls again once
        // they are known.
        float left = current.getLeft();
        if (scrollOffset > 0 && currentPosition + 1 < textViews.length) {
            // Example: 160 px titles with 2 px dividers, position 0 and offset 0.25: the next left
            // is 162, so left = 162 × 0.25 = 40.5, then widOffset is added.
            left += (textViews[currentPosition + 1].getLeft() - left) * scrollOffset;
        }
        // Stops a running slide so it can't overwrite the new translation.
        navLine.animate().cancel();
        if (animate) {
            navLine.animate().translationX(left + widOffset).setDuration(200).start();
        } else {
            navLine.setTranslationX(left + widOffset);
        }
    }

    private void scrollToTitle(int position) {
        if (position < textViews.length) {
            // Centres the title: a 720 px view, 160 px titles and a title at left 500 give x = 500
            // − 280 = 220; near the start x is negative and becomes 0.
            int x = textViews[position].getLeft() - (getWidth() - titleWidth) / 2;
            smoothScrollTo(Math.max(0, x), 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // title positions are known only now
        moveNavLine(false);
    }
}
