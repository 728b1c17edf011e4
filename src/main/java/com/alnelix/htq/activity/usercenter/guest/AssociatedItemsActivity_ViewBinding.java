/*
 * Binds the list, SpringView, empty-state text and status-bar spacer of AssociatedItemsActivity to
 * its fields by view id. unbind nulls the same four fields once; a repeat call throws.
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

public class AssociatedItemsActivity_ViewBinding implements Unbinder {
  private AssociatedItemsActivity target;

  @UiThread
  public AssociatedItemsActivity_ViewBinding(AssociatedItemsActivity target) {
    // Looks views up in the decor view, so the activity's layout must be set first;
    // findRequiredView throws if any of the four ids is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociatedItemsActivity_ViewBinding(AssociatedItemsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks each view's type, so a layout change to a different
    // widget class fails here rather than later.
    target.lvAssociatedItems = Utils.findRequiredViewAsType(source, R.id.lv_associated_items, "field 'lvAssociatedItems'", ListView.class);
    target.svAssociatedItems = Utils.findRequiredViewAsType(source, R.id.sv_associated_items, "field 'svAssociatedItems'", SpringView.class);
    target.tvNoProject = Utils.findRequiredViewAsType(source, R.id.tv_no_project, "field 'tvNoProject'", TextView.class);
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociatedItemsActivity target = this.target;
    // A null target means the bindings were already cleared, so the second call throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAssociatedItems = null;
    target.svAssociatedItems = null;
    target.tvNoProject = null;
    target.viewImmersion = null;
  }
}
