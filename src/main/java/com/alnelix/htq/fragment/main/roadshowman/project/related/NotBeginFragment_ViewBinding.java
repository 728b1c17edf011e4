/*
 * Links the fragment's fields to views in its inflated layout and forwards taps on the empty-state
 * label to onViewClicked; unbind undoes this. The fragment stores this object as its Unbinder and
 * calls unbind in onDestroyView, after which its view fields are null.
 */
package com.alnelix.htq.fragment.main.roadshowman.project.related;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.alnelix.htq.view.XListView;

public class NotBeginFragment_ViewBinding implements Unbinder {
  private NotBeginFragment target;

  private View view7f0903eb;

  @UiThread
  public NotBeginFragment_ViewBinding(final NotBeginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the message names the field and the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_no_project, "field 'tvNoProject' and method 'onViewClicked'");
    target.tvNoProject = Utils.castView(view, R.id.tv_no_project, "field 'tvNoProject'", TextView.class);
    view7f0903eb = view;
    // Debounced, so rapid repeat taps trigger one reload rather than several.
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
    NotBeginFragment target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoProject = null;
    target.gvProjectBegin = null;

    view7f0903eb.setOnClickListener(null);
    view7f0903eb = null;
  }
}
