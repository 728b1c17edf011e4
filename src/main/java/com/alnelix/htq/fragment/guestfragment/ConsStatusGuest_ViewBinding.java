/*
 * Connects the guest status fragment to its inflated layout. The constructor looks up each view by
 * id, checks it against the field's type and assigns it into the fragment. unbind nulls the same
 * fields and drops the fragment reference. A second unbind throws IllegalStateException, because
 * the first call has already cleared target.
 */
package com.alnelix.htq.fragment.guestfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class ConsStatusGuest_ViewBinding implements Unbinder {
  private ConsStatusGuest target;

  @UiThread
  public ConsStatusGuest_ViewBinding(ConsStatusGuest target, View source) {
    this.target = target;

    // Fails with an error that names the field if the id is missing from the layout or the view
    // has another type.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.imageHeading = Utils.findRequiredViewAsType(source, R.id.image_heading, "field 'imageHeading'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAppointmentStatus = Utils.findRequiredViewAsType(source, R.id.tv_appointment_status, "field 'tvAppointmentStatus'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvToAppointment = Utils.findRequiredViewAsType(source, R.id.tv_to_appointment, "field 'tvToAppointment'", TextView.class);
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
    target.tvToCap = Utils.findRequiredViewAsType(source, R.id.tv_to_cap, "field 'tvToCap'", TextView.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsStatusGuest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind is caught by the check above.
    this.target = null;

    // After these assignments the fragment's null checks see the views as gone.
    target.layoutTop = null;
    target.imageHeading = null;
    target.tvName = null;
    target.tvAppointmentStatus = null;
    target.tvCompany = null;
    target.tvToAppointment = null;
    target.tvAppointmentTime = null;
    target.tvToCap = null;
    target.layoutTime = null;
  }
}
