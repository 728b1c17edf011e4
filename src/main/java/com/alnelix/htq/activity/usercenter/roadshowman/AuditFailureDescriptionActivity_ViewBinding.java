/*
 * Connects and releases the three view fields of AuditFailureDescriptionActivity. The constructor
 * looks up each id under the root view and assigns it to the activity; unbind clears the fields
 * and the stored target.
 */
package com.alnelix.htq.activity.usercenter.roadshowman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class AuditFailureDescriptionActivity_ViewBinding implements Unbinder {
  private AuditFailureDescriptionActivity target;

  @UiThread
  public AuditFailureDescriptionActivity_ViewBinding(AuditFailureDescriptionActivity target) {
    // Looks views up from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditFailureDescriptionActivity_ViewBinding(AuditFailureDescriptionActivity target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // viewImmersion is a plain View field, so it is fetched without a type check.
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditFailureDescriptionActivity target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvContent = null;
    target.viewImmersion = null;
  }
}
