/*
 * Binds AppDetailsActivity's viewImmersion field to the view with that id and clears it again in
 * unbind. By default the view is taken from the window's decor view, and a second unbind call
 * throws.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class AppDetailsActivity_ViewBinding implements Unbinder {
  private AppDetailsActivity target;

  @UiThread
  public AppDetailsActivity_ViewBinding(AppDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppDetailsActivity_ViewBinding(AppDetailsActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view_immersion view.
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AppDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewImmersion = null;
  }
}
