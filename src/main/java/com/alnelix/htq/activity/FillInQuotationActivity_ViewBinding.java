/*
 * Connects FillInQuotationActivity's annotated fields to the views in its layout and sends
 * submit-button clicks to onViewClicked, acting as a ButterKnife Unbinder. The constructor finds
 * each view by id under the given root and assigns it; a required view that is missing or of the
 * wrong type makes the lookup fail. unbind undoes this by nulling the fields and removing the
 * click listener. The binding keeps its own reference to the button so it can still reach it after
 * the activity's field has been cleared.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class FillInQuotationActivity_ViewBinding implements Unbinder {
  private FillInQuotationActivity target;

  private View btnComitClickView;

  @UiThread
  public FillInQuotationActivity_ViewBinding(FillInQuotationActivity target) {
    // The window's decor view is the search root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillInQuotationActivity_ViewBinding(final FillInQuotationActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.titlemsg = Utils.findRequiredViewAsType(source, R.id.titlemsg, "field 'titlemsg'", TextView.class);
    target.tvTeamType = Utils.findRequiredViewAsType(source, R.id.tv_team_type, "field 'tvTeamType'", TextView.class);
    target.etOffer = Utils.findRequiredViewAsType(source, R.id.et_offer, "field 'etOffer'", EditText.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.etExpectedOmpletion = Utils.findRequiredViewAsType(source, R.id.et_Expected_ompletion, "field 'etExpectedOmpletion'", EditText.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.etPayCondition = Utils.findRequiredViewAsType(source, R.id.et_pay_condition, "field 'etPayCondition'", EditText.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    // The button is looked up once as a plain View, then cast for the field and reused for the
    // listener, so the field and the click handler refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onViewClicked'");
    target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", Button.class);
    btnComitClickView = view;
    // The debouncing listener ignores a second click that comes right after the first, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FillInQuotationActivity target = this.target;
    // A second unbind throws because the first one cleared target. The local copy lets the fields
    // be nulled after the guard has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titlemsg = null;
    target.tvTeamType = null;
    target.etOffer = null;
    target.tvYuan = null;
    target.etExpectedOmpletion = null;
    target.tvMonth = null;
    target.etPayCondition = null;
    target.llOne = null;
    target.btnComit = null;
    target.viewImmersion = null;

    // Uses the saved view because target.btnComit was set to null just above.
    btnComitClickView.setOnClickListener(null);
    btnComitClickView = null;
  }
}
