/*
 * Assigns RoadShowSeeServicePayStatusFragment's tvNull text view and reIspay layout from the
 * inflated layout and nulls both on unbind. A missing id makes the lookup fail with an error
 * naming the field. The fragment's handler relies on tvNull being nulled here to skip replies that
 * arrive after its view is destroyed.
 */
package com.alnelix.htq.fragment.indicator.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class RoadShowSeeServicePayStatusFragment_ViewBinding implements Unbinder {
    private RoadShowSeeServicePayStatusFragment target;

    @UiThread
    public RoadShowSeeServicePayStatusFragment_ViewBinding(RoadShowSeeServicePayStatusFragment target, View source) {
        this.target = target;

        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        target.reIspay = Utils.findRequiredViewAsType(source, R.id.re_ispay, "field 'reIspay'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoadShowSeeServicePayStatusFragment target = this.target;
        // Throws when the bindings have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNull = null;
        target.reIspay = null;
    }
}
