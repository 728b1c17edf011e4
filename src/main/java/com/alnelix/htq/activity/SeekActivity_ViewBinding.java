/*
 * Connects SeekActivity's annotated fields to the views with the matching ids under a given root.
 * It finds each view, checks its type and assigns it. The submit button and the time selector get
 * click listeners that both forward to onViewClicked. unbind undoes all of this by clearing the
 * fields and removing the listeners, and it can be called only once.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.angmarch.views.NiceSpinner;

public class SeekActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields. It is cleared there, which marks this binding
   * as used.
   */
  private SeekActivity target;

  /**
   * These two views are kept because they carry click listeners that unbind must remove; the other
   * views need only their fields cleared.
   */
  private View btnComitView;
  private View imageTimeSelectView;

  @UiThread
  public SeekActivity_ViewBinding(SeekActivity target) {
    // Uses the window's decor view as the root, so every id in the inflated content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeekActivity_ViewBinding(final SeekActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type. A layout change therefore shows up at bind time instead of as a later null.
    target.etDemandName = Utils.findRequiredViewAsType(source, R.id.et_Demand_name, "field 'etDemandName'", EditText.class);
    target.rbDirectBuyer = Utils.findRequiredViewAsType(source, R.id.rb_Direct_buyer, "field 'rbDirectBuyer'", RadioButton.class);
    target.rbBuyerAgent = Utils.findRequiredViewAsType(source, R.id.rb_Buyer_agent, "field 'rbBuyerAgent'", RadioButton.class);
    target.rgMyId = Utils.findRequiredViewAsType(source, R.id.rg_my_id, "field 'rgMyId'", RadioGroup.class);
    target.etOverseasInvestmentExperience = Utils.findRequiredViewAsType(source, R.id.et_Overseas_investment_experience, "field 'etOverseasInvestmentExperience'", EditText.class);
    target.etBuyerIntroduction = Utils.findRequiredViewAsType(source, R.id.et_Buyer_introduction, "field 'etBuyerIntroduction'", EditText.class);
    target.tvInvestmentScale = Utils.findRequiredViewAsType(source, R.id.tv_investment_scale, "field 'tvInvestmentScale'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.etEarningsRequirements = Utils.findRequiredViewAsType(source, R.id.et_Earnings_requirements, "field 'etEarningsRequirements'", EditText.class);
    target.tvIsHolding = Utils.findRequiredViewAsType(source, R.id.tv_is_holding, "field 'tvIsHolding'", TextView.class);
    target.rbHoldingYes = Utils.findRequiredViewAsType(source, R.id.rb_holding_yes, "field 'rbHoldingYes'", RadioButton.class);
    target.rbHoldingNo = Utils.findRequiredViewAsType(source, R.id.rb_holding_no, "field 'rbHoldingNo'", RadioButton.class);
    target.rgRequiredHolding = Utils.findRequiredViewAsType(source, R.id.rg_Required_holding, "field 'rgRequiredHolding'", RadioGroup.class);
    target.tvExternalFinancing = Utils.findRequiredViewAsType(source, R.id.tv_external_financing, "field 'tvExternalFinancing'", TextView.class);
    target.rbExternalFinancingYes = Utils.findRequiredViewAsType(source, R.id.rb_external_financing_yes, "field 'rbExternalFinancingYes'", RadioButton.class);
    target.rbExternalFinancingNo = Utils.findRequiredViewAsType(source, R.id.rb_external_financing_no, "field 'rbExternalFinancingNo'", RadioButton.class);
    target.rbExternalFinancing = Utils.findRequiredViewAsType(source, R.id.rb_external_financing, "field 'rbExternalFinancing'", RadioGroup.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.rbCurrency = Utils.findRequiredViewAsType(source, R.id.rb_currency, "field 'rbCurrency'", RadioButton.class);
    target.rbCash = Utils.findRequiredViewAsType(source, R.id.rb_cash, "field 'rbCash'", RadioButton.class);
    target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rgPayType'", RadioGroup.class);
    target.etRequirementDescription = Utils.findRequiredViewAsType(source, R.id.et_Requirement_description, "field 'etRequirementDescription'", EditText.class);
    // The view is found untyped first and cast separately, because the same view is both assigned
    // to btnComit and given a click listener.
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onViewClicked'");
    target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", Button.class);
    btnComitView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIsHasBuyguy = Utils.findRequiredViewAsType(source, R.id.ll_is_has_buyguy, "field 'llIsHasBuyguy'", LinearLayout.class);
    target.spIndustryType = Utils.findRequiredViewAsType(source, R.id.sp_industry_type, "field 'spIndustryType'", NiceSpinner.class);
    target.spCurrencyType = Utils.findRequiredViewAsType(source, R.id.sp_currency_type, "field 'spCurrencyType'", NiceSpinner.class);
    target.spInvestmentType = Utils.findRequiredViewAsType(source, R.id.sp_investment_type, "field 'spInvestmentType'", NiceSpinner.class);
    target.spArea = Utils.findRequiredViewAsType(source, R.id.sp_area, "field 'spArea'", NiceSpinner.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
    target.tvInvestmentScaleY = Utils.findRequiredViewAsType(source, R.id.tv_investment_scale_y, "field 'tvInvestmentScaleY'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    // Found without a type check, since the field is a plain View.
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    target.tvTimeE = Utils.findRequiredViewAsType(source, R.id.tv_time_e, "field 'tvTimeE'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_time_select, "field 'imageTimeSelect' and method 'onViewClicked'");
    // The time selector's field and its click handler use the same view, like the submit button
    // above.
    target.imageTimeSelect = Utils.castView(view, R.id.image_time_select, "field 'imageTimeSelect'", TextView.class);
    imageTimeSelectView = view;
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
    SeekActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so this binding drops its reference to the activity.
    this.target = null;

    // Every bound field is set to null so the activity no longer holds these views.
    target.etDemandName = null;
    target.rbDirectBuyer = null;
    target.rbBuyerAgent = null;
    target.rgMyId = null;
    target.etOverseasInvestmentExperience = null;
    target.etBuyerIntroduction = null;
    target.tvInvestmentScale = null;
    target.tvUnit = null;
    target.etEarningsRequirements = null;
    target.tvIsHolding = null;
    target.rbHoldingYes = null;
    target.rbHoldingNo = null;
    target.rgRequiredHolding = null;
    target.tvExternalFinancing = null;
    target.rbExternalFinancingYes = null;
    target.rbExternalFinancingNo = null;
    target.rbExternalFinancing = null;
    target.tvPayType = null;
    target.rbCurrency = null;
    target.rbCash = null;
    target.rgPayType = null;
    target.etRequirementDescription = null;
    target.btnComit = null;
    target.llIsHasBuyguy = null;
    target.spIndustryType = null;
    target.spCurrencyType = null;
    target.spInvestmentType = null;
    target.spArea = null;
    target.etTime = null;
    target.tvInvestmentScaleY = null;
    target.mFlowLayout = null;
    target.viewImmersion = null;
    target.tvTimeE = null;
    target.imageTimeSelect = null;

    // Removing the listeners matters because each anonymous listener captures target. Without
    // this, the views would keep the activity reachable.
    btnComitView.setOnClickListener(null);
    btnComitView = null;
    imageTimeSelectView.setOnClickListener(null);
    imageTimeSelectView = null;
  }
}
