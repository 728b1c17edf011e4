/*
 * Supplies SpringView's refresh header and switches it through the pull cycle. getView inflates
 * the layout and caches the title, arrow and spinner, so it must run before the other callbacks,
 * which all use those fields. The callbacks go from pulling to past the limit, refreshing and
 * finished. onFinishAnim restores the pulling state for the next cycle.
 */
package com.alnelix.htq.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.base.BaseHeader;

/**
 * SpringView header: an arrow and "pull to refresh" while pulling, "release to refresh" past the
 * limit, a spinner while refreshing.
 */
public class SimpleHeader extends BaseHeader {

    /**
     * Kept for the string and drawable lookups in the later callbacks.
     */
    private Context context;
    private TextView headerTitle;
    private ImageView headerArrow;
    private ProgressBar headerProgressbar;

    public SimpleHeader(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // Inflated into parent like SimpleFooter; SpringView takes the last child as the header.
        View header = inflater.inflate(R.layout.view_spring_header, parent, true);
        headerTitle = (TextView) header.findViewById(R.id.view_spring_header_title);
        headerArrow = (ImageView) header.findViewById(R.id.view_spring_header_arrow);
        headerProgressbar = (ProgressBar) header.findViewById(R.id.view_spring_header_progressbar);
        headerProgressbar.setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.progress_small));
        return header;
    }

    @Override
    public void onPreDrag(View rootView) {
        headerTitle.setText(context.getString(R.string.view_pull_to_refresh));
        // Resets the arrow in case a previous pull left it rotated.
        headerArrow.setRotation(0);
    }

    @Override
    public void onDropAnim(View rootView, int dy) {

    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        // false: pulled down past the limit, releasing refreshes
        if (!upORdown) {
            headerTitle.setText(context.getString(R.string.view_release_to_refresh));
            // Animated rather than set, so moving back and forth across the limit turns the arrow
            // smoothly both ways.
            headerArrow.animate().rotation(180).setDuration(150).start();
        } else {
            headerTitle.setText(context.getString(R.string.view_pull_to_refresh));
            headerArrow.animate().rotation(0).setDuration(150).start();
        }
    }

    @Override
    public void onStartAnim() {
        headerTitle.setText(context.getString(R.string.view_refreshing));
        headerArrow.clearAnimation();
        headerArrow.setVisibility(View.INVISIBLE);
        // Invisible rather than gone, so the layout keeps its space.
        headerProgressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishAnim() {
        headerTitle.setText(context.getString(R.string.view_pull_to_refresh));
        // Snaps back without animation, ready for the next pull.
        headerArrow.setRotation(0);
        headerArrow.setVisibility(View.VISIBLE);
        headerProgressbar.setVisibility(View.INVISIBLE);
    }
}
