/*
 * Binds GuestQueryActivity's query button, search box, result list, empty label and status-bar
 * spacer by id. Clicks on the query button go to onViewClicked with the clicked view, and the
 * activity switches on that view's id. unbind clears those fields and the listener and may be
 * called only once.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.alnelix.htq.view.ClearEditText;

public class GuestQueryActivity_ViewBinding implements Unbinder {
  private GuestQueryActivity target;

  private View tvQueryClickView;

  @UiThread
  public GuestQueryActivity_ViewBinding(GuestQueryActivity target) {
    // The decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuestQueryActivity_ViewBinding(final GuestQueryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onViewClicked'");
    target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
    tvQueryClickView = view;
    // Passes the clicked view through so the activity's switch on getId matches R.id.tv_query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etQueryContent = Utils.findRequiredViewAsType(source, R.id.et_query_content, "field 'etQueryContent'", ClearEditText.class);
    target.lvQueryResult = Utils.findRequiredViewAsType(source, R.id.lv_query_result, "field 'lvQueryResult'", ListView.class);
    target.tvNoProject = Utils.findRequiredViewAsType(source, R.id.tv_no_project, "field 'tvNoProject'", TextView.class);
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestQueryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuery = null;
    target.etQueryContent = null;
    target.lvQueryResult = null;
    target.tvNoProject = null;
    target.viewImmersion = null;

    // The saved tvQueryClickView is needed here because target.tvQuery has already been set to
    // null.
    tvQueryClickView.setOnClickListener(null);
    tvQueryClickView = null;
  }
}
