/*
 * Wires the inflated layout into a ShowingFragment: it looks up tv_no_project and gv_project_begin
 * and stores them in the fragment's fields. A tap on tv_no_project is forwarded to the fragment's
 * onViewClicked() with no arguments. unbind() reverses this by clearing both fields and removing
 * the click listener, and it may run only once.
 */
package com.alnelix.htq.fragment.main.roadshowman.project.related;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.alnelix.htq.view.XListView;

public class ShowingFragment_ViewBinding implements Unbinder {
    private ShowingFragment target;

    /**
     * Holds the tv_no_project view so that unbind() can remove its click listener after the
     * fragment's field has been nulled.
     */
    private View view2131297259;

    @UiThread
    public ShowingFragment_ViewBinding(final ShowingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no tv_no_project, so a missing view fails at
        // bind time, not at first use.
        view = Utils.findRequiredView(source, R.id.tv_no_project, "field 'tvNoProject' and method 'onViewClicked'");
        target.tvNoProject = Utils.castView(view, R.id.tv_no_project, "field 'tvNoProject'", TextView.class);
        view2131297259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.gvProjectBegin = Utils.findRequiredViewAsType(source, R.id.gv_project_begin, "field 'gvProjectBegin'", XListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowingFragment target = this.target;
        // A second unbind() fails fast here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        target.tvNoProject = null;
        target.gvProjectBegin = null;

        view2131297259.setOnClickListener(null);
        view2131297259 = null;
    }
}
