/*
 * Binds HostQueryActivity's etQueryContent and viewImmersion fields and routes clicks on tv_query
 * to its onViewClicked, without keeping a field for that view on the activity. unbind must be
 * called at most once; a second call throws because target is already null.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.alnelix.htq.view.ClearEditText;

public class HostQueryActivity_ViewBinding implements Unbinder {
  private HostQueryActivity target;

  /**
   * The tv_query view, held here only so that unbind can detach its listener.
   */
  private View view7f090406;

  @UiThread
  public HostQueryActivity_ViewBinding(HostQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HostQueryActivity_ViewBinding(final HostQueryActivity target, View source) {
    this.target = target;

    View view;
    target.etQueryContent = Utils.findRequiredViewAsType(source, R.id.et_query_content, "field 'etQueryContent'", ClearEditText.class);
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    // Looked up as a plain View because it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onViewClicked'");
    view7f090406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HostQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etQueryContent = null;
    target.viewImmersion = null;

    view7f090406.setOnClickListener(null);
    view7f090406 = null;
  }
}
