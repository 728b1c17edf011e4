/*
 * A ListView that resizes its own header and footer rows to follow the finger. onTouchEvent sends
 * vertical movement to the header's height or the footer's bottom margin, and on release it starts
 * a refresh or load if the threshold was passed, then animates back. The listener's onRefresh and
 * onLoadMore run until stopRefresh and stopLoadMore reset the flags and the row text. The view
 * listens to its own scroll state to auto-load at the end of the list.
 */
package com.alnelix.htq.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnelix.htq.R;

/**
 * ListView with pull-to-refresh (a header row, always position 0, so data starts at position 1)
 * and load-more (a footer row: pull up, tap it, or reach the end when auto-load is on).
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Finger movement is divided by OFFSET_RADIO; a 90 px pull grows the header by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    private static final int PULL_LOAD_MORE_DELTA_DP = 50;
    private static final int ANIM_DURATION = 300;

    private IXListViewListener listener;
    /**
     * -1 marks that no gesture is being tracked, so the next event sets a new starting point.
     */
    private float lastY = -1;

    private LinearLayout headerContainer;
    private View headerContent;
    private ImageView headerArrow;
    private ProgressBar headerProgress;
    private TextView headerHint;
    private TextView headerTime;
    /**
     * The full height of the header content, read from its layout params; pulling past it makes
     * the header ready to refresh.
     */
    private int headerHeight;
    private ValueAnimator headerAnimator;

    private LinearLayout footerView;
    private View footerContent;
    private ProgressBar footerProgress;
    private TextView footerHint;
    private boolean footerAdded;
    private int pullLoadMoreDelta;

    private boolean enablePullRefresh = true;
    private boolean pullRefreshing;
    private boolean enablePullLoad;
    private boolean pullLoading;
    private boolean enableAutoLoad;
    /**
     * These track the shown "ready" state, so the hint text and arrow change only when readiness
     * flips.
     */
    private boolean headerReady;
    private boolean footerReady;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Installs itself through super, so the view receives its own scroll state changes.
        super.setOnScrollListener(this);
        LayoutInflater inflater = LayoutInflater.from(context);
        float density = context.getResources().getDisplayMetrics().density;
        // The pull-up threshold in pixels; at a density of 2, 50 dp gives 100 px.
        pullLoadMoreDelta = (int) (PULL_LOAD_MORE_DELTA_DP * density);

        headerContainer = (LinearLayout) inflater.inflate(R.layout.view_xlistview_header, this, false);
        headerContent = headerContainer.findViewById(R.id.view_xlistview_header_content);
        headerArrow = (ImageView) headerContainer.findViewById(R.id.view_xlistview_header_arrow);
        headerProgress = (ProgressBar) headerContainer.findViewById(R.id.view_xlistview_header_progressbar);
        headerHint = (TextView) headerContainer.findViewById(R.id.view_xlistview_header_hint_text);
        headerTime = (TextView) headerContainer.findViewById(R.id.view_xlistview_header_time);
        headerHeight = headerContent.getLayoutParams().height;
        // the header row shows only as much of headerContainer as has been pulled
        LinearLayout headerView = new LinearLayout(context);
        // The wrapper aligns the container to its bottom and starts it at height 0, so growing the
        // height uncovers the header from its bottom edge up.
        headerView.setGravity(Gravity.BOTTOM);
        headerView.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Passing false makes the header row unselectable; the header is always position 0.
        addHeaderView(headerView, null, false);

        footerView = new LinearLayout(context);
        footerContent = inflater.inflate(R.layout.view_xlistview_footer, footerView, false);
        footerProgress = (ProgressBar) footerContent.findViewById(R.id.view_xlistview_footer_progressbar);
        footerHint = (TextView) footerContent.findViewById(R.id.view_xlistview_footer_hint_text);
        footerView.addView(footerContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The footer row exists but its content stays hidden until load-more is turned on.
        footerContent.setVisibility(GONE);
        footerContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // the footer goes in once, before the first adapter, so it stays the last row
        if (!footerAdded) {
            footerAdded = true;
            // The footer is added before the adapter is set, so that the list includes it.
            addFooterView(footerView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        // INVISIBLE hides the header content while onTouchEvent stops reacting to pulls.
        headerContent.setVisibility(enable ? VISIBLE : INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        if (!enable) {
            // Turning load-more off also clears a load in progress, so stopLoadMore later does
            // nothing.
            pullLoading = false;
            footerContent.setVisibility(GONE);
        } else {
            footerContent.setVisibility(VISIBLE);
            setFooterState(false, false);
        }
    }

    public void setAutoLoadEnable(boolean enable) {
        enableAutoLoad = enable;
    }

    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    public void stopRefresh() {
        if (pullRefreshing) {
            pullRefreshing = false;
            setHeaderState(false, false);
            // pullRefreshing is already false here, so resetHeaderHeight animates the header to 0.
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            // Only the text and spinner change; the footer margin was already animated back on
            // release.
            setFooterState(false, false);
        }
    }

    // ---------------------------------------------------------------- header / footer states

    private void setHeaderState(boolean ready, boolean refreshing) {
        headerReady = ready;
        if (refreshing) {
            headerArrow.clearAnimation();
            headerArrow.setVisibility(INVISIBLE);
            headerProgress.setVisibility(VISIBLE);
            headerHint.setText(R.string.view_refreshing);
            return;
        }
        headerArrow.setVisibility(VISIBLE);
        headerProgress.setVisibility(INVISIBLE);
        // The arrow turns 180 degrees when the header is ready and back to 0 when it is not.
        headerArrow.animate().rotation(ready ? 180 : 0).setDuration(150).start();
        headerHint.setText(ready ? R.string.view_release_to_refresh : R.string.view_pull_to_refresh);
    }

    private void setFooterState(boolean ready, boolean loading) {
        footerReady = ready;
        footerProgress.setVisibility(loading ? VISIBLE : GONE);
        if (loading) {
            footerHint.setText(R.string.loading);
        } else {
            footerHint.setText(ready ? R.string.load_more : R.string.view_more);
        }
    }

    private int getHeaderVisibleHeight() {
        return headerContainer.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        // The height is clamped at 0, so pushing up past closed leaves the header shut.
        lp.height = Math.max(0, height);
        headerContainer.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        if (enablePullRefresh && !pullRefreshing) {
            boolean ready = getHeaderVisibleHeight() > headerHeight;
            if (ready != headerReady) {
                setHeaderState(ready, false);
            }
        }
        // Keeping the selection at row 0 holds the growing header in view.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = getHeaderVisibleHeight();
        // while refreshing the header rests fully open; otherwise it closes
        int target = pullRefreshing && height > headerHeight ? headerHeight : (pullRefreshing ? height : 0);
        if (headerAnimator != null) {
            headerAnimator.cancel();
        }
        // Any running header animation is cancelled first, and no new one starts when the header
        // is already at the target.
        if (height == target) {
            return;
        }
        headerAnimator = ValueAnimator.ofInt(height, target);
        headerAnimator.setDuration(ANIM_DURATION);
        headerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        headerAnimator.start();
    }

    private int getFooterBottomMargin() {
        return ((LinearLayout.LayoutParams) footerContent.getLayoutParams()).bottomMargin;
    }

    private void setFooterBottomMargin(int margin) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) footerContent.getLayoutParams();
        // The margin makes the footer row taller as the user pulls up, and it is clamped at 0.
        lp.bottomMargin = Math.max(0, margin);
        footerContent.setLayoutParams(lp);
    }

    private void updateFooterHeight(float delta) {
        setFooterBottomMargin(getFooterBottomMargin() + (int) delta);
        if (enablePullLoad && !pullLoading) {
            // With the 100 px example threshold, a margin of 101 makes the footer ready and a
            // margin of 100 does not.
            boolean ready = getFooterBottomMargin() > pullLoadMoreDelta;
            if (ready != footerReady) {
                setFooterState(ready, false);
            }
        }
    }

    private void resetFooterHeight() {
        final int margin = getFooterBottomMargin();
        // Nothing is animated when the footer was never pulled.
        if (margin <= 0) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(margin, 0);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setFooterBottomMargin((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void startRefresh() {
        if (enablePullRefresh && !pullRefreshing) {
            pullRefreshing = true;
            setHeaderState(false, true);
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }

    private void startLoadMore() {
        // No load starts while a refresh runs, or while a load is already in progress.
        if (enablePullLoad && !pullLoading && !pullRefreshing) {
            pullLoading = true;
            setFooterState(false, true);
            if (listener != null) {
                listener.onLoadMore();
            }
        }
    }

    // ---------------------------------------------------------------- touch and scroll

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, so the header's changing height does not shift
                // the measured deltas.
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header takes the movement while the list is at its top and the header is
                // already open or the finger moves down, so pushing up first shrinks an open
                // header.
                if (enablePullRefresh && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (enablePullLoad && getLastVisiblePosition() == getCount() - 1
                        && (getFooterBottomMargin() > 0 || deltaY < 0)) {
                    // The footer branch mirrors the header's: the pull is negated, so an upward 90
                    // px move adds 50 px of margin.
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            default:
                // Every action other than DOWN and MOVE ends the gesture, including UP and CANCEL.
                lastY = -1;
                if (getFirstVisiblePosition() == 0 && getHeaderVisibleHeight() > 0) {
                    if (getHeaderVisibleHeight() > headerHeight) {
                        // startRefresh runs before resetHeaderHeight, so pullRefreshing is already
                        // set and the header settles at full height instead of closing.
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                if (getFooterBottomMargin() > 0) {
                    if (getFooterBottomMargin() > pullLoadMoreDelta) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // The list's own handling always runs as well, so scrolling and item taps keep working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Auto-load needs the list idle at its last row and at least one data row; with one
        // header, one footer and a count of 2, nothing loads.
        if (scrollState == SCROLL_STATE_IDLE && enableAutoLoad
                && getLastVisiblePosition() == getCount() - 1 && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            startLoadMore();
        }
    }

    /**
     * Left empty; only the scroll-state callback is used.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
