/*
 * Generated ButterKnife binding that fills the activity's four annotated view fields from its
 * layout and clears them again on unbind.
 */
package com.alnelix.htq.activity.usercenter.guest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.alnelix.htq.view.SpringView;

public class AttendanceRecordActivity_ViewBinding implements Unbinder {
  private AttendanceRecordActivity target;

  @UiThread
  public AttendanceRecordActivity_ViewBinding(AttendanceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceRecordActivity_ViewBinding(AttendanceRecordActivity target, View source) {
    this.target = target;

    // Fails with an exception if the id is absent or the view has another type; the quoted field
    // name appears in that message.
    target.lvAttRecord = Utils.findRequiredViewAsType(source, R.id.lv_att_record, "field 'lvAttRecord'", ListView.class);
    target.svAttRecord = Utils.findRequiredViewAsType(source, R.id.sv_att_record, "field 'svAttRecord'", SpringView.class);
    target.tvNoProject = Utils.findRequiredViewAsType(source, R.id.tv_no_project, "field 'tvNoProject'", TextView.class);
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAttRecord = null;
    target.svAttRecord = null;
    target.tvNoProject = null;
    target.viewImmersion = null;
  }
}
