/*
 * Connects `RoadShowSeeAgreeStatusFragment` to its inflated layout: the constructor looks up
 * `tv_null` and `re_ispay` and stores them in the fragment's fields, and `unbind` clears both.
 */
package com.alnelix.htq.fragment.indicator.signagree;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class RoadShowSeeAgreeStatusFragment_ViewBinding implements Unbinder {
  private RoadShowSeeAgreeStatusFragment target;

  @UiThread
  public RoadShowSeeAgreeStatusFragment_ViewBinding(RoadShowSeeAgreeStatusFragment target,
      View source) {
    this.target = target;

    // The required lookup throws if the id is absent from the layout or the view is not of the
    // given type.
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.reIspay = Utils.findRequiredViewAsType(source, R.id.re_ispay, "field 'reIspay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadShowSeeAgreeStatusFragment target = this.target;
    // A second `unbind` throws, because `target` is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNull = null;
    target.reIspay = null;
  }
}
