/*
 * Copies the two views of the guide layout into the activity's fields and clears them on unbind.
 * No click listeners are attached, so unbind only nulls the fields, and a second unbind throws
 * IllegalStateException.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class NoviceGuidanceActivity_ViewBinding implements Unbinder {
  private NoviceGuidanceActivity target;

  @UiThread
  public NoviceGuidanceActivity_ViewBinding(NoviceGuidanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoviceGuidanceActivity_ViewBinding(NoviceGuidanceActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing, and the imageBg lookup also throws if the view is
    // not an ImageView.
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoviceGuidanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewImmersion = null;
    target.imageBg = null;
  }
}
