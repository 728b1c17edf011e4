/*
 * Generated binder for BuildTeamFragment. The constructor finds R.id.frame_tr in the source view
 * and stores it in frameBuildTeam, and unbind clears that field again.
 */
package com.alnelix.htq.fragment.indicator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class BuildTeamFragment_ViewBinding implements Unbinder {
  private BuildTeamFragment target;

  @UiThread
  public BuildTeamFragment_ViewBinding(BuildTeamFragment target, View source) {
    this.target = target;

    target.frameBuildTeam = Utils.findRequiredViewAsType(source, R.id.frame_tr, "field 'frameBuildTeam'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildTeamFragment target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameBuildTeam = null;
  }
}
