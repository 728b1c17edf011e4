/*
 * Connects FormationOfTeamBargainingFragment's fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each view by id, casts it to the field's type, stores
 * it in the fragment and wires the agree text to the fragment's onViewClicked. unbind reverses all
 * of it.
 */
package com.alnelix.htq.fragment.indicator.buildteam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.alnelix.htq.view.NavitationScrollLayout;

public class FormationOfTeamBargainingFragment_ViewBinding implements Unbinder {
  private FormationOfTeamBargainingFragment target;

  private View view7f09013b;

  @UiThread
  public FormationOfTeamBargainingFragment_ViewBinding(final FormationOfTeamBargainingFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail with an exception naming the field when the id is absent from
    // the layout, so a mismatched layout shows up at bind time.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", NavitationScrollLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    // Kept so that unbind can remove the click listener from this same view.
    view7f09013b = view;
    // The debouncing listener drops repeat taps that arrive before the current click has been
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.reGetteam = Utils.findRequiredViewAsType(source, R.id.re_getteam, "field 'reGetteam'", RelativeLayout.class);
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormationOfTeamBargainingFragment target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.bar = null;
    target.viewpager = null;
    target.tvNull = null;
    target.tvAllPrice = null;
    target.tvAgree = null;
    target.llTwo = null;
    target.reGetteam = null;
    target.tvWait = null;

    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
  }
}
