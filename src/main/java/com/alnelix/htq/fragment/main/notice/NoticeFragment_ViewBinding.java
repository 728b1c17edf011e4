/*
 * Binds NoticeFragment's views to its fields and wires its one click. The constructor finds
 * lvNotice, svNotice and tvNoProject by id, and sends debounced clicks on tvNoProject to
 * onViewClicked. unbind nulls those fields and removes the listener.
 */
package com.alnelix.htq.fragment.main.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.alnelix.htq.view.SpringView;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  /**
   * Kept only so that unbind can remove the click listener from tv_no_project.
   */
  private View view2131297259;

  @UiThread
  public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
    this.target = target;

    View view;
    target.lvNotice = Utils.findRequiredViewAsType(source, R.id.lv_notice, "field 'lvNotice'", ListView.class);
    target.svNotice = Utils.findRequiredViewAsType(source, R.id.sv_notice, "field 'svNotice'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_project, "field 'tvNoProject' and method 'onViewClicked'");
    target.tvNoProject = Utils.castView(view, R.id.tv_no_project, "field 'tvNoProject'", TextView.class);
    view2131297259 = view;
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
    NoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.lvNotice = null;
    target.svNotice = null;
    target.tvNoProject = null;

    view2131297259.setOnClickListener(null);
    view2131297259 = null;
  }
}
