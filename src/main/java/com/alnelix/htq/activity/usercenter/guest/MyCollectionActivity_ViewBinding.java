/*
 * Connects MyCollectionActivity's @BindView fields to views in its layout, looked up by id, and
 * clears them again on unbind.
 */
package com.alnelix.htq.activity.usercenter.guest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.alnelix.htq.view.SpringView;

public class MyCollectionActivity_ViewBinding implements Unbinder {
    private MyCollectionActivity target;

    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        // The one-argument form uses the window's decor view as the root, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
        this.target = target;

        // A view that is missing or of the wrong type fails here with an exception that names the
        // field given in the description string.
        target.lvCollection = Utils.findRequiredViewAsType(source, R.id.lv_associated_items, "field 'lvCollection'", ListView.class);
        target.svCollection = Utils.findRequiredViewAsType(source, R.id.sv_associated_items, "field 'svCollection'", SpringView.class);
        target.tvNoProject = Utils.findRequiredViewAsType(source, R.id.tv_no_project, "field 'tvNoProject'", TextView.class);
        target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectionActivity target = this.target;
        // unbind can run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the stored reference is gone even though the
        // local copy is still used below.
        this.target = null;

        target.lvCollection = null;
        target.svCollection = null;
        target.tvNoProject = null;
        target.viewImmersion = null;
    }
}
