/*
 * Fills the three view fields of ConsStatus from a root view and clears them again on unbind.
 */
package com.alnelix.htq.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.alnelix.htq.view.SpringView;

public class ConsStatus_ViewBinding implements Unbinder {
  private ConsStatus target;

  @UiThread
  public ConsStatus_ViewBinding(ConsStatus target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when the view is missing or has another type; the
    // quoted text names the field in that error.
    target.lvTalkList = Utils.findRequiredViewAsType(source, R.id.lv_talk_list, "field 'lvTalkList'", ListView.class);
    target.tvNoTalklist = Utils.findRequiredViewAsType(source, R.id.tv_no_talklist, "field 'tvNoTalklist'", TextView.class);
    target.svRefalsh = Utils.findRequiredViewAsType(source, R.id.sv_refalsh, "field 'svRefalsh'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsStatus target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTalkList = null;
    target.tvNoTalklist = null;
    target.svRefalsh = null;
  }
}
