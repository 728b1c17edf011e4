/*
 * Performs, for OtherProjectFragment, the view lookups that ButterKnife.bind triggers. The
 * constructor finds the empty-state text and the list and makes taps on the text call
 * onViewClicked through a debounced listener. unbind nulls both fields and removes that listener,
 * and it throws if called twice.
 */
package com.alnelix.htq.fragment.main.roadshowman.project.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.alnelix.htq.view.XListView;

public class OtherProjectFragment_ViewBinding implements Unbinder {
  private OtherProjectFragment target;

  /**
   * Kept so that unbind can remove the click listener from the empty-state text.
   */
  private View view2131297259;

  @UiThread
  public OtherProjectFragment_ViewBinding(final OtherProjectFragment target, View source) {
    this.target = target;

    View view;
    // A single required lookup serves both the field and the click handler, and it throws if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.tv_no_project, "field 'tvNoProject' and method 'onViewClicked'");
    target.tvNoProject = Utils.castView(view, R.id.tv_no_project, "field 'tvNoProject'", TextView.class);
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.gvProjectBegin = Utils.findRequiredViewAsType(source, R.id.gv_project_begin, "field 'gvProjectBegin'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherProjectFragment target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoProject = null;
    target.gvProjectBegin = null;

    // Removing the listener stops the text view from keeping a reference to the fragment.
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
  }
}
