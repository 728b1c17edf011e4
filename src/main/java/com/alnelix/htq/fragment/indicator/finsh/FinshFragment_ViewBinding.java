/*
 * Wires FinshFragment's view fields to the views in its inflated layout and routes taps on the
 * commit view to onViewClicked. The constructor looks up each required id and assigns the
 * fragment's fields; unbind reverses this by nulling those fields and removing the click listener.
 * The target field doubles as a state flag: it is non-null only between construction and the first
 * unbind, so a second unbind throws.
 */
package com.alnelix.htq.fragment.indicator.finsh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class FinshFragment_ViewBinding implements Unbinder {
    private FinshFragment target;

    /**
     * Keeps the commit view so unbind can detach its listener.
     */
    private View view2131297195;

    @UiThread
    public FinshFragment_ViewBinding(final FinshFragment target, View source) {
        this.target = target;

        View view;
        target.lvOtherService = Utils.findRequiredViewAsType(source, R.id.lv_other_service, "field 'lvOtherService'", ListView.class);
        // One lookup serves both the tvCommit field and the click listener; the description names
        // both for the missing-view error.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view2131297195 = view;
        // DebouncingOnClickListener filters rapid repeated taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.reVis = Utils.findRequiredViewAsType(source, R.id.re_vis, "field 'reVis'", RelativeLayout.class);
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinshFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvOtherService = null;
        target.tvCommit = null;
        target.tvContent = null;
        target.reVis = null;
        target.llOne = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        view2131297195.setOnClickListener(null);
        view2131297195 = null;
    }
}
