/*
 * Binds BeginFragment to its layout. The constructor stores the empty-state TextView and the
 * XListView on the fragment and sends debounced taps on the text to onViewClicked. unbind clears
 * both fields and that listener, and throws if called a second time.
 */
package com.alnelix.htq.fragment.main.guest.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.alnelix.htq.view.XListView;

public class BeginFragment_ViewBinding implements Unbinder {
  private BeginFragment target;

  private View tvNoProjectClickView;

  @UiThread
  public BeginFragment_ViewBinding(final BeginFragment target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View because it serves both as the tvNoProject field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_no_project, "field 'tvNoProject' and method 'onViewClicked'");
    target.tvNoProject = Utils.castView(view, R.id.tv_no_project, "field 'tvNoProject'", TextView.class);
    tvNoProjectClickView = view;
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
    BeginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoProject = null;
    target.gvProjectBegin = null;

    // Removing the listener keeps taps from reaching a fragment whose view fields are now null.
    tvNoProjectClickView.setOnClickListener(null);
    tvNoProjectClickView = null;
  }
}
