/*
 * Connects AdjustmentingFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it into the matching fragment field, and routes taps on five of them to
 * onViewClicked. Each tappable view is also kept in its own field, so unbind can detach its
 * listener after clearing the fragment's references. unbind may run only once, after which this
 * instance holds nothing.
 */
package com.alnelix.htq.fragment.indicator.responves;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.github.lzyzsd.circleprogress.DonutProgress;

public class AdjustmentingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private AdjustmentingFragment target;

  /**
   * Holds the tv_view_tune view only so unbind can remove its listener; the next five fields do
   * the same for the business, law, finance, manpower and others rows, in that order.
   */
  private View view2131297340;

  private View view2131296973;

  private View view2131296982;

  private View view2131296974;

  private View view2131296985;

  private View view2131296988;

  @UiThread
  public AdjustmentingFragment_ViewBinding(final AdjustmentingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description string, when source lacks the id, so a
    // layout missing any of these views fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_view_tune, "field 'tvViewTune' and method 'onViewClicked'");
    target.tvViewTune = Utils.castView(view, R.id.tv_view_tune, "field 'tvViewTune'", TextView.class);
    view2131297340 = view;
    // The ButterKnife debouncing listener passes the tapped view on, so onViewClicked can switch
    // on its id; every tappable row below calls the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed get a field but no listener and no extra reference.
    target.myCircleProgress = Utils.findRequiredViewAsType(source, R.id.myCircleProgress, "field 'myCircleProgress'", DonutProgress.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_business, "field 'reBusiness' and method 'onViewClicked'");
    target.reBusiness = Utils.castView(view, R.id.re_business, "field 'reBusiness'", LinearLayout.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLaw = Utils.findRequiredViewAsType(source, R.id.tv_law, "field 'tvLaw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_law, "field 'reLaw' and method 'onViewClicked'");
    target.reLaw = Utils.castView(view, R.id.re_law, "field 'reLaw'", LinearLayout.class);
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFinance = Utils.findRequiredViewAsType(source, R.id.tv_finance, "field 'tvFinance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_finance, "field 'reFinance' and method 'onViewClicked'");
    target.reFinance = Utils.castView(view, R.id.re_finance, "field 'reFinance'", LinearLayout.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_manpower_resource, "field 'reManpowerResource' and method 'onViewClicked'");
    target.reManpowerResource = Utils.castView(view, R.id.re_manpower_resource, "field 'reManpowerResource'", LinearLayout.class);
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOthers = Utils.findRequiredViewAsType(source, R.id.tv_others, "field 'tvOthers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_others, "field 'reOthers' and method 'onViewClicked'");
    target.reOthers = Utils.castView(view, R.id.re_others, "field 'reOthers'", LinearLayout.class);
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bars are looked up with law before finance, which has no effect since each one lands in
    // its own field.
    target.pbBusiness = Utils.findRequiredViewAsType(source, R.id.pb_business, "field 'pbBusiness'", ProgressBar.class);
    target.pbLaw = Utils.findRequiredViewAsType(source, R.id.pb_law, "field 'pbLaw'", ProgressBar.class);
    target.pbFinance = Utils.findRequiredViewAsType(source, R.id.pb_finance, "field 'pbFinance'", ProgressBar.class);
    target.pbManpowerResource = Utils.findRequiredViewAsType(source, R.id.pb_manpower_resource, "field 'pbManpowerResource'", ProgressBar.class);
    target.pbOthers = Utils.findRequiredViewAsType(source, R.id.pb_others, "field 'pbOthers'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustmentingFragment target = this.target;
    // A second call throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view tree; any later
    // write through them throws NullPointerException.
    target.tvViewTune = null;
    target.myCircleProgress = null;
    target.layoutTop = null;
    target.tvBusiness = null;
    target.reBusiness = null;
    target.tvLaw = null;
    target.reLaw = null;
    target.tvFinance = null;
    target.reFinance = null;
    target.tvMan = null;
    target.reManpowerResource = null;
    target.tvOthers = null;
    target.reOthers = null;
    target.pbBusiness = null;
    target.pbLaw = null;
    target.pbFinance = null;
    target.pbManpowerResource = null;
    target.pbOthers = null;

    // Each listener is removed before its view reference is dropped, so the rows no longer call
    // into the fragment.
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
  }
}
