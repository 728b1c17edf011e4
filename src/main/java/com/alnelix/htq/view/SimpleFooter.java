/*
 * Load-more footer for a list. getView inflates the default footer and gives its progress bar a
 * rotating drawable, and onLimitDes sets the title by whether more items can load. The start and
 * finish animation callbacks swap between the title and the spinner. getView must run first,
 * because the other callbacks use the views it stores.
 */
package com.alnelix.htq.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.base.BaseFooter;

public class SimpleFooter extends BaseFooter {

    private Context context;
    private int rotationSrc;
    private TextView footerTitle;
    private ProgressBar footerProgressbar;

    public SimpleFooter(Context context) {
        // Uses progress_small as the spinner drawable by default.
        this(context, R.drawable.progress_small);
    }

    public SimpleFooter(Context context, int rotationSrc) {
        this.context = context;
        this.rotationSrc = rotationSrc;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot true the inflater returns parent, so the lookups below search within
        // it.
        View footer = inflater.inflate(R.layout.default_footer,
                parent, true);
        footerTitle = (TextView) footer.findViewById(R.id.default_footer_title);
        footerProgressbar = (ProgressBar) footer.findViewById(R.id.default_footer_progressbar);
        footerProgressbar.setIndeterminateDrawable(ContextCompat.getDrawable(context, rotationSrc));
        return footer;
    }

    @Override
    public void onLimitDes(View footerView, boolean canLoadMore) {
        if (canLoadMore) {
            footerTitle.setText(context.getString(R.string.load_more));
        } else {
            footerTitle.setText(context.getString(R.string.view_more));
        }
    }

    @Override
    public void onStartAnim() {
        // INVISIBLE rather than GONE keeps the title's space, so the footer does not change height
        // while loading.
        footerTitle.setVisibility(View.INVISIBLE);
        footerProgressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishAnim() {
        // Resets the title to view_more after loading, whatever onLimitDes set earlier.
        footerTitle.setText(context.getString(R.string.view_more));
        footerTitle.setVisibility(View.VISIBLE);
        footerProgressbar.setVisibility(View.INVISIBLE);
    }

    /**
     * The footer reacts to neither pre-drag nor drop offsets.
     */
    @Override
    public void onPreDrag(View rootView) {

    }

    @Override
    public void onDropAnim(View rootView, int dragOffset) {

    }
}
