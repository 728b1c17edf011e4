/*
 * Connects ProjectInfo's PDF viewer and placeholder text to the views with ids wv_jzbg and
 * tv_null, and sets both fields back to null on unbind.
 */
package com.alnelix.htq.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.github.barteksc.pdfviewer.PDFView;

public class ProjectInfo_ViewBinding implements Unbinder {
  private ProjectInfo target;

  @UiThread
  public ProjectInfo_ViewBinding(ProjectInfo target, View source) {
    this.target = target;

    target.wvJzbg = Utils.findRequiredViewAsType(source, R.id.wv_jzbg, "field 'wvJzbg'", PDFView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectInfo target = this.target;
    // A second unbind call fails, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvJzbg = null;
    target.tvNull = null;
  }
}
