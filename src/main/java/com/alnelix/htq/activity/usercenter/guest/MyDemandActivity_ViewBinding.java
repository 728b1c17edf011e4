/*
 * Connects MyDemandActivity's @BindView fields to views in its layout, looked up by id, and sets
 * them back to null when unbind is called.
 */
package com.alnelix.htq.activity.usercenter.guest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.alnelix.htq.view.SpringView;

public class MyDemandActivity_ViewBinding implements Unbinder {
    private MyDemandActivity target;

    @UiThread
    public MyDemandActivity_ViewBinding(MyDemandActivity target) {
        // Uses the decor view as the search root, which only works after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDemandActivity_ViewBinding(MyDemandActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, naming the field in
        // the message.
        target.svMyDemand = Utils.findRequiredViewAsType(source, R.id.sv_my_demand, "field 'svMyDemand'", SpringView.class);
        target.tvNoProject = Utils.findRequiredViewAsType(source, R.id.tv_no_project, "field 'tvNoProject'", TextView.class);
        target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
        target.lvMyDemand = Utils.findRequiredViewAsType(source, R.id.lv_my_demand, "field 'lvMyDemand'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDemandActivity target = this.target;
        // A second unbind throws, because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity must not touch these views through its fields.
        target.svMyDemand = null;
        target.tvNoProject = null;
        target.viewImmersion = null;
        target.lvMyDemand = null;
    }
}
