/*
 * Binds a LunchActivity's views into that activity's fields, routes clicks on five of them to its
 * onViewClicked handlers, and undoes both on unbind. The constructor looks up every id under a
 * root view and stores each result in the matching target field. It also keeps its own references
 * to the clickable views, which unbind uses to detach their listeners after clearing the target
 * fields. The one-argument constructor searches the window's decor view, so it must run after the
 * content view is set, and unbind may run only once.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

import org.angmarch.views.NiceSpinner;

public class LunchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null first so that any second unbind
   * call fails.
   */
  private LunchActivity target;

  /**
   * These five View fields each hold a clickable view so unbind can remove its listener; two of
   * them, chosenPicView and updataPlanPaperView, have no matching field on the activity.
   */
  private View imageTimeSelectView;

  private View btnComitView;

  private View spAreaView;

  private View chosenPicView;

  private View updataPlanPaperView;

  @UiThread
  public LunchActivity_ViewBinding(LunchActivity target) {
    // The decor view is the search root, so every id below must exist somewhere in the activity's
    // current window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LunchActivity_ViewBinding(final LunchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent or the view is not of the given class, so a layout that drops or retypes any of these
    // ids breaks screen start-up.
    target.imageTakePhoto = Utils.findRequiredViewAsType(source, R.id.image_take_photo, "field 'imageTakePhoto'", ImageView.class);
    target.rbFinancialAdvisor = Utils.findRequiredViewAsType(source, R.id.rb_Financial_advisor, "field 'rbFinancialAdvisor'", RadioButton.class);
    target.rbShareholder = Utils.findRequiredViewAsType(source, R.id.rb_Shareholder, "field 'rbShareholder'", RadioButton.class);
    target.rgMyId = Utils.findRequiredViewAsType(source, R.id.rg_my_id, "field 'rgMyId'", RadioGroup.class);
    target.rbExclusiveLicense = Utils.findRequiredViewAsType(source, R.id.rb_Exclusive_license, "field 'rbExclusiveLicense'", RadioButton.class);
    target.rbOneHandProject = Utils.findRequiredViewAsType(source, R.id.rb_One_hand_project, "field 'rbOneHandProject'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", RadioButton.class);
    target.etRoadshowName = Utils.findRequiredViewAsType(source, R.id.et_roadshow_name, "field 'etRoadshowName'", EditText.class);
    target.tvRoadShowTime = Utils.findRequiredViewAsType(source, R.id.tv_road_show_time, "field 'tvRoadShowTime'", TextView.class);
    // Views that both fill a field and take a click are fetched untyped first, so the same
    // instance can be cast for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.image_time_select, "field 'imageTimeSelect' and method 'onViewClicked'");
    target.imageTimeSelect = Utils.castView(view, R.id.image_time_select, "field 'imageTimeSelect'", ImageView.class);
    imageTimeSelectView = view;
    // The debouncing listener ignores further clicks on any debounced view until its posted
    // re-enable runs, so a fast double tap reaches onViewClicked once; the clicked view is passed
    // as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spIndustryType = Utils.findRequiredViewAsType(source, R.id.sp_Industry_type, "field 'spIndustryType'", NiceSpinner.class);
    target.spCurrencyType = Utils.findRequiredViewAsType(source, R.id.sp_Currency_type, "field 'spCurrencyType'", NiceSpinner.class);
    target.etIncome = Utils.findRequiredViewAsType(source, R.id.et_income, "field 'etIncome'", EditText.class);
    target.etProfitability = Utils.findRequiredViewAsType(source, R.id.et_Profitability, "field 'etProfitability'", EditText.class);
    target.etProjectDescription = Utils.findRequiredViewAsType(source, R.id.et_Project_description, "field 'etProjectDescription'", EditText.class);
    target.ProjectHighlights = Utils.findRequiredViewAsType(source, R.id.Project_highlights, "field 'ProjectHighlights'", EditText.class);
    // The submit button shares the onViewClicked(View) entry point with the time picker, so the
    // activity can tell them apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onViewClicked'");
    target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", Button.class);
    btnComitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgAdvisorType = Utils.findRequiredViewAsType(source, R.id.rg_advisor_type, "field 'rgAdvisorType'", RadioGroup.class);
    target.llVisWithId = Utils.findRequiredViewAsType(source, R.id.ll_vis_with_id, "field 'llVisWithId'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvQyrz = Utils.findRequiredViewAsType(source, R.id.tv_qyrz, "field 'tvQyrz'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.tvProfitability = Utils.findRequiredViewAsType(source, R.id.tv_profitability, "field 'tvProfitability'", TextView.class);
    target.tvYuan1 = Utils.findRequiredViewAsType(source, R.id.tv_yuan_1, "field 'tvYuan1'", TextView.class);
    // spArea is cast to TextView, so the layout must declare a TextView or a subclass under
    // sp_area.
    view = Utils.findRequiredView(source, R.id.sp_area, "field 'spArea' and method 'onViewClicked'");
    target.spArea = Utils.castView(view, R.id.sp_area, "field 'spArea'", TextView.class);
    spAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under view_immersion is accepted.
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.reVis = Utils.findRequiredViewAsType(source, R.id.re_vis, "field 'reVis'", RelativeLayout.class);
    target.etRoadshowInviteCode = Utils.findRequiredViewAsType(source, R.id.et_roadshow_invite_code, "field 'etRoadshowInviteCode'", EditText.class);
    // Only a click handler is wired here, and it calls the no-argument onViewClicked overload,
    // while the other four pass the clicked view.
    view = Utils.findRequiredView(source, R.id.chosen_pic, "method 'onViewClicked'");
    chosenPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.updata_plan_paper, "method 'onViewClicked'");
    updataPlanPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LunchActivity target = this.target;
    // The check runs before any clearing, so a second unbind throws without touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree; activity code that
    // reads these fields after unbind gets null.
    target.imageTakePhoto = null;
    target.rbFinancialAdvisor = null;
    target.rbShareholder = null;
    target.rgMyId = null;
    target.rbExclusiveLicense = null;
    target.rbOneHandProject = null;
    target.rbOther = null;
    target.etRoadshowName = null;
    target.tvRoadShowTime = null;
    target.imageTimeSelect = null;
    target.spIndustryType = null;
    target.spCurrencyType = null;
    target.etIncome = null;
    target.etProfitability = null;
    target.etProjectDescription = null;
    target.ProjectHighlights = null;
    target.btnComit = null;
    target.rgAdvisorType = null;
    target.llVisWithId = null;
    target.textView2 = null;
    target.tvQyrz = null;
    target.tvIncome = null;
    target.tvYuan = null;
    target.tvProfitability = null;
    target.tvYuan1 = null;
    target.spArea = null;
    target.viewImmersion = null;
    target.tvFileName = null;
    target.reVis = null;
    target.etRoadshowInviteCode = null;

    // Removing each listener also drops the anonymous listener's captured reference to the
    // activity.
    imageTimeSelectView.setOnClickListener(null);
    imageTimeSelectView = null;
    btnComitView.setOnClickListener(null);
    btnComitView = null;
    spAreaView.setOnClickListener(null);
    spAreaView = null;
    chosenPicView.setOnClickListener(null);
    chosenPicView = null;
    updataPlanPaperView.setOnClickListener(null);
    updataPlanPaperView = null;
  }
}
