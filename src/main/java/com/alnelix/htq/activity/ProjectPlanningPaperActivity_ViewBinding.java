/*
 * Assigns ProjectPlanningPaperActivity's annotated view fields from its layout, looking each one
 * up by id and casting it to the field's type. unbind clears them all and throws if it is called a
 * second time.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.github.barteksc.pdfviewer.PDFView;

public class ProjectPlanningPaperActivity_ViewBinding implements Unbinder {
  private ProjectPlanningPaperActivity target;

  @UiThread
  public ProjectPlanningPaperActivity_ViewBinding(ProjectPlanningPaperActivity target) {
    // The decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectPlanningPaperActivity_ViewBinding(ProjectPlanningPaperActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.titlemsg = Utils.findRequiredViewAsType(source, R.id.titlemsg, "field 'titlemsg'", TextView.class);
    // Plain View fields need no cast, so they use findRequiredView.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.wvJzbg = Utils.findRequiredViewAsType(source, R.id.wv_jzbg, "field 'wvJzbg'", PDFView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectPlanningPaperActivity target = this.target;
    // A null target means unbind has already run, so the second call fails here before touching
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titlemsg = null;
    target.view = null;
    target.wvJzbg = null;
    target.tvNull = null;
    target.viewImmersion = null;
  }
}
