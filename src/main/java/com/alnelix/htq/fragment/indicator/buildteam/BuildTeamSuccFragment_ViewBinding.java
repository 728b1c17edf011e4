/*
 * Binds BuildTeamSuccFragment's annotated fields to views in the inflated layout. The constructor
 * finds each required view by id, casts it, stores it in the fragment, and routes clicks on
 * btn_sqjd through a debouncing listener to onViewClicked. unbind reverses this by nulling the
 * fields and detaching the listener. It can be called only once: a second call throws
 * IllegalStateException.
 */
package com.alnelix.htq.fragment.indicator.buildteam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class BuildTeamSuccFragment_ViewBinding implements Unbinder {
  private BuildTeamSuccFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View btnSqjdView;

  @UiThread
  public BuildTeamSuccFragment_ViewBinding(final BuildTeamSuccFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the layout lacks this id or the view
    // has another type.
    target.lvTeam = Utils.findRequiredViewAsType(source, R.id.lv_team, "field 'lvTeam'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_sqjd, "field 'btnSqjd' and method 'onViewClicked'");
    target.btnSqjd = Utils.castView(view, R.id.btn_sqjd, "field 'btnSqjd'", Button.class);
    btnSqjdView = view;
    // The debouncing listener drops a repeated click that comes before the previous one has been
    // handled, so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.tvHaveSign = Utils.findRequiredViewAsType(source, R.id.tv_have_Sign, "field 'tvHaveSign'", TextView.class);
    target.llAgreeYesOrNo = Utils.findRequiredViewAsType(source, R.id.ll_agree_yes_or_no, "field 'llAgreeYesOrNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildTeamSuccFragment target = this.target;
    // Clearing target first makes any later call fail here instead of touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTeam = null;
    target.btnSqjd = null;
    target.tvNull = null;
    target.tvHaveSign = null;
    target.llAgreeYesOrNo = null;

    btnSqjdView.setOnClickListener(null);
    btnSqjdView = null;
  }
}
