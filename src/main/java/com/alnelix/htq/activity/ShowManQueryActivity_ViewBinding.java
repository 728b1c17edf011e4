/*
 * Connects a ShowManQueryActivity's view fields to views found by id in a layout tree, and sends
 * clicks on the query text view to the activity's onViewClicked. The constructor fills each field,
 * failing when a view is missing or has the wrong type, and keeps the clickable view so unbind can
 * later detach its listener. unbind may run once; it nulls every field and the listener, so the
 * activity stops holding those views.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.alnelix.htq.view.ClearEditText;

public class ShowManQueryActivity_ViewBinding implements Unbinder {
    private ShowManQueryActivity target;
    private View viewTvQuery;

    @UiThread
    public ShowManQueryActivity_ViewBinding(ShowManQueryActivity target) {
        // Searching from the window's decor view covers the whole screen, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowManQueryActivity_ViewBinding(final ShowManQueryActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onViewClicked'");
        target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
        // Kept only so unbind can remove the click listener from this exact view.
        viewTvQuery = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so onViewClicked is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etQueryContent = Utils.findRequiredViewAsType(source, R.id.et_query_content, "field 'etQueryContent'", ClearEditText.class);
        target.lvQueryResult = Utils.findRequiredViewAsType(source, R.id.lv_query_result, "field 'lvQueryResult'", ListView.class);
        target.tvNoProject = Utils.findRequiredViewAsType(source, R.id.tv_no_project, "field 'tvNoProject'", TextView.class);
        target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowManQueryActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was set to null
        // by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuery = null;
        target.etQueryContent = null;
        target.lvQueryResult = null;
        target.tvNoProject = null;
        target.viewImmersion = null;

        viewTvQuery.setOnClickListener(null);
        viewTvQuery = null;
    }
}
