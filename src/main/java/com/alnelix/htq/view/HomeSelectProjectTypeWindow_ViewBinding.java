/*
 * Butter Knife binding for HomeSelectProjectTypeWindow. It fills the three TextView fields from a
 * source view and clears them again in unbind.
 */
package com.alnelix.htq.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class HomeSelectProjectTypeWindow_ViewBinding implements Unbinder {
  private HomeSelectProjectTypeWindow target;

  @UiThread
  public HomeSelectProjectTypeWindow_ViewBinding(HomeSelectProjectTypeWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, and it names the field in the message.
    target.tvNotBegin = Utils.findRequiredViewAsType(source, R.id.tv_not_begin, "field 'tvNotBegin'", TextView.class);
    target.tvShowing = Utils.findRequiredViewAsType(source, R.id.tv_showing, "field 'tvShowing'", TextView.class);
    target.tvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tvOver'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSelectProjectTypeWindow target = this.target;
    // Bindings can be cleared only once; a second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotBegin = null;
    target.tvShowing = null;
    target.tvOver = null;
  }
}
