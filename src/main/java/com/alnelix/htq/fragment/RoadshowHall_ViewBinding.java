/*
 * Looks up the grid, the empty-room text and the SpringView by id in the inflated layout and
 * assigns them to RoadshowHall's fields. unbind sets those fields back to null.
 */
package com.alnelix.htq.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.alnelix.htq.view.SpringView;

public class RoadshowHall_ViewBinding implements Unbinder {
  private RoadshowHall target;

  @UiThread
  public RoadshowHall_ViewBinding(RoadshowHall target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type.
    target.gvLiveAudienceStuds = Utils.findRequiredViewAsType(source, R.id.gv_live_audience_studs, "field 'gvLiveAudienceStuds'", GridView.class);
    target.tvNoOne = Utils.findRequiredViewAsType(source, R.id.tv_no_one, "field 'tvNoOne'", TextView.class);
    target.svRefalsh = Utils.findRequiredViewAsType(source, R.id.sv_refalsh, "field 'svRefalsh'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowHall target = this.target;
    // A second unbind fails, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvLiveAudienceStuds = null;
    target.tvNoOne = null;
    target.svRefalsh = null;
  }
}
