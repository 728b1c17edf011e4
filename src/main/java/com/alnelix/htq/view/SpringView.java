/*
 * A ViewGroup that lets the user pull its content down to show a header or up to show a footer,
 * and that snaps back or holds open when released. Touches go through onInterceptTouchEvent and
 * shouldStartDrag, and from there into dragBy, setOffset and release; a ValueAnimator then moves
 * the shared offset to 0 or to a resting height. The header and footer are moved through View
 * translation only, so a relayout never undoes a pull. The state field goes IDLE, then DRAG, then
 * REFRESH or LOAD, and only onFinishFreshAndLoad returns it from REFRESH or LOAD to IDLE.
 */
package com.alnelix.htq.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * Pull-to-refresh container holding one content view (the child written in the layout). Pulling the
 * content down past the header's limit and releasing calls OnFreshListener.onRefresh; pulling it up
 * past the footer's limit calls onLoadmore. Without a footer there is no load-more. The spring stays
 * open until onFinishFreshAndLoad.
 */
public class SpringView extends ViewGroup {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /**
     * FOLLOW: the header and footer move with the content. OVERLAP: they stay put behind it and the
     * content slides over them.
     */
    public enum Type {FOLLOW, OVERLAP}

    /**
     * A header or footer. getView inflates its layout into parent (the SpringView) and returns either
     * the new view or the parent itself. A height of 0 means "the view's measured height".
     */
    public interface DragHander {
        View getView(LayoutInflater inflater, ViewGroup parent);

        /** Distance to pull before releasing starts a refresh / load. */
        int getDragLimitHeight(View rootView);

        /** Farthest the content can be pulled; 0 = no limit (the pull only gets stiffer). */
        int getDragMaxHeight(View rootView);

        /** Where the content rests while refreshing / loading. */
        int getDragSpringHeight(View rootView);

        /** A pull starts. */
        void onPreDrag(View rootView);

        /** The pull moves; dy is the current distance (always >= 0). */
        void onDropAnim(View rootView, int dy);

        /** The pull crosses the limit; upORdown is true when the content moved up across it. */
        void onLimitDes(View rootView, boolean upORdown);

        /** Refresh / load starts. */
        void onStartAnim();

        /** Refresh / load is over and the spring closes. */
        void onFinishAnim();
    }

    /**
     * DAMPING halves every finger movement before it reaches the offset, and ANIM_DURATION is the
     * length in milliseconds of every spring animation.
     */
    private static final float DAMPING = 0.5f;
    private static final int ANIM_DURATION = 300;

    /**
     * Handler callbacks fire only in STATE_DRAG; REFRESH and LOAD mean the spring is held open and
     * waits for onFinishFreshAndLoad.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAG = 1;
    private static final int STATE_REFRESH = 2;
    private static final int STATE_LOAD = 3;

    private final LayoutInflater inflater;
    private ValueAnimator animator;
    private final int touchSlop;

    private View contentView;
    private View header;
    private View footer;
    private DragHander headerHander;
    private DragHander footerHander;
    private OnFreshListener listener;
    private Type type = Type.FOLLOW;

    private int state = STATE_IDLE;
    /** Content offset: > 0 pulled down (header shows), < 0 pulled up (footer shows). */
    private int offset;
    /**
     * Records whether the current pull is past the limit, so that onLimitDes fires only when the
     * pull crosses the limit and not on every move.
     */
    private boolean beyondLimit;
    private boolean beingDragged;
    private float downX;
    private float downY;
    /**
     * The y of the last handled touch; dragBy receives the step from it, not the distance from the
     * down point.
     */
    private float lastY;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        // The platform's minimum movement before a gesture counts as a drag; shouldStartDrag uses
        // it.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // The content is the first child declared in the layout; a header and footer added
            // later come after it.
            contentView = getChildAt(0);
        }
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setType(Type type) {
        this.type = type;
        // Header and footer positions in onLayout depend on the type, so a new layout pass is
        // needed.
        requestLayout();
    }

    /**
     * Replaces the current header (if any).
     */
    public void setHeader(DragHander headerHander) {
        if (header != null) {
            // The old header view is removed first, so that two headers are never laid out at
            // once.
            removeView(header);
        }
        this.headerHander = headerHander;
        header = headerHander == null ? null : attach(headerHander);
        requestLayout();
    }

    /**
     * Replaces the current footer (if any).
     */
    public void setFooter(DragHander footerHander) {
        if (footer != null) {
            removeView(footer);
        }
        this.footerHander = footerHander;
        footer = footerHander == null ? null : attach(footerHander);
        requestLayout();
    }

    private View attach(DragHander hander) {
        int before = getChildCount();
        // getView may inflate with attachToRoot, which returns the parent; in that case the view
        // just added is taken as the last child, or null if nothing was added.
        View view = hander.getView(inflater, this);
        if (view == null || view == this) {
            // inflated with attachToRoot: the new view is the last child
            view = getChildCount() > before ? getChildAt(getChildCount() - 1) : null;
        } else if (view.getParent() == null) {
            addView(view);
        }
        if (contentView != null) {
            // Children draw in list order, so moving the content to the end keeps it drawn above
            // the header and footer, which the OVERLAP type relies on.
            contentView.bringToFront();
        }
        return view;
    }

    /**
     * Ends a refresh or load: the spring closes and the header / footer is told the work is over.
     */
    public void onFinishFreshAndLoad() {
        if (state == STATE_REFRESH || state == STATE_LOAD) {
            // The handler is picked before the state is reset, because the reset erases whether a
            // refresh or a load was ending.
            DragHander ended = state == STATE_REFRESH ? headerHander : footerHander;
            // Setting the state to IDLE first means a touch during the closing animation is caught
            // by onInterceptTouchEvent and becomes a new drag.
            state = STATE_IDLE;
            beyondLimit = false;
            animateTo(0);
            if (ended != null) {
                ended.onFinishAnim();
            }
        }
    }

    // ---------------------------------------------------------------- measure / layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == contentView) {
                // measureChild applies the parent's specs and the content's own LayoutParams.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else {
                // Headers and footers take the full width and their natural height, which
                // limitHeight later falls back to.
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        // Unless the parent fixes the height, the view takes the content's height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && contentView != null) {
            height = contentView.getMeasuredHeight();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (contentView != null) {
            contentView.layout(0, 0, width, height);
        }
        if (header != null) {
            int h = header.getMeasuredHeight();
            // FOLLOW places the header just above the top edge, so a translation of offset pixels
            // brings exactly that much of it into view.
            if (type == Type.FOLLOW) {
                header.layout(0, -h, width, 0);
            } else {
                // OVERLAP places the header at the top, behind the content, which uncovers it as
                // it slides down.
                header.layout(0, 0, width, h);
            }
        }
        if (footer != null) {
            int h = footer.getMeasuredHeight();
            if (type == Type.FOLLOW) {
                footer.layout(0, height, width, height + h);
            } else {
                footer.layout(0, height - h, width, height);
            }
        }
        // Applies the current translation again, so a layout pass in the middle of a pull or
        // refresh keeps the content where it was.
        applyOffset();
    }

    private int limitHeight(DragHander hander, View view) {
        int h = hander.getDragLimitHeight(view);
        // A handler result of 0 or less falls back to the measured height; for example, a limit of
        // 0 on an 80 px header gives 80.
        return h > 0 ? h : view.getMeasuredHeight();
    }

    private int springHeight(DragHander hander, View view) {
        int h = hander.getDragSpringHeight(view);
        // With no spring height, the content rests at the limit height.
        return h > 0 ? h : limitHeight(hander, view);
    }

    // ---------------------------------------------------------------- touch

    private boolean canContentScroll(int direction) {
        // For an AbsListView, the answer is computed from the visible positions and the child
        // edges against the padding; a negative direction asks whether the list can still scroll
        // toward its top.
        if (contentView instanceof AbsListView) {
            AbsListView list = (AbsListView) contentView;
            int count = list.getChildCount();
            if (count == 0) {
                // An empty list counts as unable to scroll, so a pull is allowed in both
                // directions.
                return false;
            }
            if (direction < 0) {
                return list.getFirstVisiblePosition() > 0
                        || list.getChildAt(0).getTop() < list.getPaddingTop();
            }
            return list.getLastVisiblePosition() < list.getCount() - 1
                    || list.getChildAt(count - 1).getBottom() > list.getHeight() - list.getPaddingBottom();
        }
        // Any other content relies on ViewCompat's vertical scroll check; with no content it
        // reports false.
        return contentView != null && ViewCompat.canScrollVertically(contentView, direction);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // The content (e.g. a ListView) asks this on every scroll; pulls are decided here from the
        // content's edges, so the request only goes on up to the parents.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || contentView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                beingDragged = false;
                if (offset != 0 && state == STATE_IDLE) {
                    // caught while springing back: hold it and go on dragging
                    stopAnimation();
                    state = STATE_DRAG;
                    beingDragged = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    beingDragged = shouldStartDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent instead of the
        // content.
        return beingDragged;
    }

    private boolean shouldStartDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // The move must reach the slop and be more vertical than horizontal; with a slop of 16, dx
        // 5 and dy 20 start a drag, while dx 30 and dy 20 do not.
        if (Math.abs(dy) < touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        if (offset != 0) {
            // the spring is open (refreshing or loading): the content moves with the finger
            lastY = ev.getY();
            return true;
        }
        // A pull down needs a header and content already at its top; a pull up needs a footer and
        // content at its bottom.
        if (dy > 0 && header != null && !canContentScroll(-1)) {
            // Moving lastY to this point keeps the first dragBy step from jumping by the slop
            // distance.
            lastY = ev.getY();
            return true;
        }
        if (dy < 0 && footer != null && !canContentScroll(1)) {
            lastY = ev.getY();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || contentView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                // Returning true on DOWN keeps the later moves coming here when no child took the
                // gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    beingDragged = shouldStartDrag(ev);
                    if (!beingDragged) {
                        return true;
                    }
                }
                // Each move passes only the step since the previous event, so dragBy adds to the
                // current offset.
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                dragBy(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    release();
                }
                return true;
        }
        return true;
    }

    private void dragBy(float dy) {
        // The direction of the first step picks which handler gets onPreDrag.
        if (state == STATE_IDLE) {
            state = STATE_DRAG;
            beyondLimit = false;
            if (dy > 0 && headerHander != null) {
                headerHander.onPreDrag(header);
            } else if (dy < 0 && footerHander != null) {
                footerHander.onPreDrag(footer);
            }
        }
        // Example: a 40 px finger step gives 20 px; while pulling farther from a 400 px offset in
        // a 1000 px tall view, the factor is 1 - 0.4 = 0.6, giving 12 px. The factor never drops
        // below 0.2, and Math.max(1, ...) avoids dividing by zero before layout.
        float move = dy * DAMPING;
        if (offset > 0 && dy > 0 || offset < 0 && dy < 0) {
            // the farther the pull, the stiffer it gets
            move = move * (1f - Math.min(0.8f, Math.abs(offset) / (float) Math.max(1, getHeight())));
        }
        int next = offset + Math.round(move);
        // With no header the content cannot go below 0, and with no footer it cannot go above 0.
        if (header == null && next > 0) {
            next = 0;
        }
        if (footer == null && next < 0) {
            next = 0;
        }
        // While refreshing the content cannot cross over into the footer side, and while loading
        // it cannot cross into the header side.
        if (state == STATE_REFRESH && next < 0 || state == STATE_LOAD && next > 0) {
            next = 0;
        }
        // The handler's maximum caps the pull; for example, a max of 150 turns 170 into 150, and 0
        // leaves it uncapped.
        if (next > 0) {
            int max = headerHander.getDragMaxHeight(header);
            if (max > 0 && next > max) {
                next = max;
            }
        } else if (next < 0) {
            int max = footerHander.getDragMaxHeight(footer);
            if (max > 0 && -next > max) {
                next = -max;
            }
        }
        setOffset(next);
    }

    private void setOffset(int value) {
        int old = offset;
        offset = value;
        applyOffset();
        // The offset always moves, but handlers hear about it only during a drag, so a drag that
        // starts while refreshing or loading gives them no callbacks.
        if (state != STATE_DRAG) {
            return;
        }
        if (offset > 0 && headerHander != null) {
            headerHander.onDropAnim(header, offset);
            boolean beyond = offset >= limitHeight(headerHander, header);
            if (beyond != beyondLimit) {
                beyondLimit = beyond;
                // pulled down past the limit: the content moved down across it
                headerHander.onLimitDes(header, !beyond);
            }
        } else if (offset < 0 && footerHander != null) {
            footerHander.onDropAnim(footer, -offset);
            boolean beyond = -offset >= limitHeight(footerHander, footer);
            // For the footer the flag is passed as is: crossing the limit on the way up gives
            // true.
            if (beyond != beyondLimit) {
                beyondLimit = beyond;
                footerHander.onLimitDes(footer, beyond);
            }
        } else if (old != 0 && offset == 0) {
            beyondLimit = false;
        }
    }

    private void applyOffset() {
        if (contentView != null) {
            // The content moves by translation only, so its layout bounds and the list's scroll
            // state stay the same.
            contentView.setTranslationY(offset);
        }
        if (type == Type.FOLLOW) {
            if (header != null) {
                header.setTranslationY(offset);
            }
            if (footer != null) {
                footer.setTranslationY(offset);
            }
        }
        // Hiding the side that is not pulled keeps an OVERLAP header or footer from showing at the
        // edge uncovered by the content.
        if (header != null) {
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void release() {
        // Only a release from DRAG can start a refresh or load; a release while one is running
        // only settles the spring.
        if (state != STATE_DRAG) {
            // refreshing or loading: back to the resting height
            if (state == STATE_REFRESH && offset > 0) {
                // The content returns to the resting height but never goes past where it was
                // released; with a spring height of 120, an offset of 200 goes to 120 and an
                // offset of 60 stays at 60.
                animateTo(Math.min(offset, springHeight(headerHander, header)));
            } else if (state == STATE_LOAD && offset < 0) {
                animateTo(Math.max(offset, -springHeight(footerHander, footer)));
            }
            return;
        }
        // The release starts a refresh only when the pull has reached the limit height.
        if (offset > 0 && headerHander != null && offset >= limitHeight(headerHander, header)) {
            state = STATE_REFRESH;
            // The spring animation starts before the handler and listener hear about the refresh.
            animateTo(springHeight(headerHander, header));
            headerHander.onStartAnim();
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (offset < 0 && footerHander != null && -offset >= limitHeight(footerHander, footer)) {
            state = STATE_LOAD;
            animateTo(-springHeight(footerHander, footer));
            footerHander.onStartAnim();
            if (listener != null) {
                listener.onLoadmore();
            }
        } else {
            // A pull short of the limit goes back to IDLE and closes.
            state = STATE_IDLE;
            beyondLimit = false;
            animateTo(0);
        }
    }

    private void animateTo(int target) {
        stopAnimation();
        // Any running spring is cancelled first, and nothing starts if the offset is already at
        // the target.
        if (offset == target) {
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Updates write offset directly and skip setOffset, so no drag callbacks fire
                // while the content is animating.
                offset = (Integer) animation.getAnimatedValue();
                applyOffset();
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        // The cancelled spring-back would leave the content partly open, so an idle view snaps
        // closed; an open refresh or load keeps its offset.
        if (state == STATE_IDLE && offset != 0) {
            offset = 0;
            applyOffset();
        }
        super.onDetachedFromWindow();
    }
}
