/*
 * Assigns AlreadyPayForServiceFragment's tvNull text view and reIspay layout from the inflated
 * layout, and nulls both again on unbind. A missing id makes the lookup fail with an error naming
 * the field. Because target is cleared on the first unbind, calling unbind a second time throws.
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

public class AlreadyPayForServiceFragment_ViewBinding implements Unbinder {
    private AlreadyPayForServiceFragment target;

    @UiThread
    public AlreadyPayForServiceFragment_ViewBinding(AlreadyPayForServiceFragment target, View source) {
        this.target = target;

        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        target.reIspay = Utils.findRequiredViewAsType(source, R.id.re_ispay, "field 'reIspay'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlreadyPayForServiceFragment target = this.target;
        // Throws when the bindings have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNull = null;
        target.reIspay = null;
    }
}
