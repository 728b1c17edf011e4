/*
 * Connects and releases the four view fields of GuestIntentionActivity, including the SpringView
 * used for paging. The constructor looks up each id under the root view, checks typed fields
 * against their class and assigns them to the activity; unbind clears the fields and the stored
 * target.
 */
package com.alnelix.htq.activity.usercenter.roadshowman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.alnelix.htq.view.SpringView;

public class GuestIntentionActivity_ViewBinding implements Unbinder {
  private GuestIntentionActivity target;

  @UiThread
  public GuestIntentionActivity_ViewBinding(GuestIntentionActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuestIntentionActivity_ViewBinding(GuestIntentionActivity target, View source) {
    this.target = target;

    target.lvGuestIntention = Utils.findRequiredViewAsType(source, R.id.lv_guest_intention, "field 'lvGuestIntention'", ListView.class);
    // The SpringView is looked up by id like the stock widgets and checked as SpringView.
    target.svGuestIntention = Utils.findRequiredViewAsType(source, R.id.sv_guest_intention, "field 'svGuestIntention'", SpringView.class);
    target.tvNoProject = Utils.findRequiredViewAsType(source, R.id.tv_no_project, "field 'tvNoProject'", TextView.class);
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestIntentionActivity target = this.target;
    // The target is cleared first, so a second unbind throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvGuestIntention = null;
    target.svGuestIntention = null;
    target.tvNoProject = null;
    target.viewImmersion = null;
  }
}
