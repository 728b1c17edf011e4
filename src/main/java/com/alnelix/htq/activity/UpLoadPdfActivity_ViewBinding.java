/*
 * Connects UpLoadPdfActivity's annotated fields and its commit click handler to views found in the
 * given root view. The constructors look up each required view and set the click listener, and
 * unbind reverses both, so the object goes from bound to cleared exactly once.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class UpLoadPdfActivity_ViewBinding implements Unbinder {
  private UpLoadPdfActivity target;

  private View btnCommitView;

  @UiThread
  public UpLoadPdfActivity_ViewBinding(UpLoadPdfActivity target) {
    // Uses the window's decor view as the search root, so the IDs are resolved across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpLoadPdfActivity_ViewBinding(final UpLoadPdfActivity target, View source) {
    this.target = target;

    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    target.lvPdfList = Utils.findRequiredViewAsType(source, R.id.lv_pdf_list, "field 'lvPdfList'", ListView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    // The commit button is needed twice, as a field and as the click target, so it is looked up
    // once and then cast to Button.
    View view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive immediately after a
    // previous one, which keeps a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpLoadPdfActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewImmersion = null;
    target.lvPdfList = null;
    target.tvNull = null;
    target.btnCommit = null;

    // Removes the listener so the button no longer holds a reference back to this binding and its
    // activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
