/*
 * Binds RoadShowSeeMergerStatusFragment's two views and releases them again: the constructor finds
 * tv_null and re_ispay in the inflated layout and stores them on the fragment, and unbind clears
 * them.
 */
package com.alnelix.htq.fragment.indicator.signmerger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class RoadShowSeeMergerStatusFragment_ViewBinding implements Unbinder {
  private RoadShowSeeMergerStatusFragment target;

  @UiThread
  public RoadShowSeeMergerStatusFragment_ViewBinding(RoadShowSeeMergerStatusFragment target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.reIspay = Utils.findRequiredViewAsType(source, R.id.re_ispay, "field 'reIspay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadShowSeeMergerStatusFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNull = null;
    target.reIspay = null;
  }
}
