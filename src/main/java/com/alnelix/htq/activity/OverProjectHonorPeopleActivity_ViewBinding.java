/*
 * Fills OverProjectHonorPeopleActivity's list, empty-state text and status-bar placeholder fields
 * from a view tree, and nulls them on unbind. There are no listeners to remove, so unbind only
 * clears the fields, and calling it twice throws IllegalStateException.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class OverProjectHonorPeopleActivity_ViewBinding implements Unbinder {
  private OverProjectHonorPeopleActivity target;

  @UiThread
  public OverProjectHonorPeopleActivity_ViewBinding(OverProjectHonorPeopleActivity target) {
    // The decor view is the search root, so this constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverProjectHonorPeopleActivity_ViewBinding(OverProjectHonorPeopleActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent, and the typed lookups also throw on a class
    // mismatch.
    target.lvIntentionCooper = Utils.findRequiredViewAsType(source, R.id.lv_intention_cooper, "field 'lvIntentionCooper'", ListView.class);
    target.tvNoProject = Utils.findRequiredViewAsType(source, R.id.tv_no_project, "field 'tvNoProject'", TextView.class);
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OverProjectHonorPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvIntentionCooper = null;
    target.tvNoProject = null;
    target.viewImmersion = null;
  }
}
