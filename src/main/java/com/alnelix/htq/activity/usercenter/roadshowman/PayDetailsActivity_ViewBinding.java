/*
 * Binds each annotated field of PayDetailsActivity to its view and routes clicks to onViewClicked.
 * The one-argument constructor searches from the window's decor view. The two-argument constructor
 * looks up every id and fails if a required view is missing or has the wrong type. The four
 * clickable views get debouncing listeners and are kept in fields so unbind can detach them.
 * unbind nulls the activity's view fields and removes those listeners, and it may run only once.
 */
package com.alnelix.htq.activity.usercenter.roadshowman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class PayDetailsActivity_ViewBinding implements Unbinder {
  private PayDetailsActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove them.
   */
  private View view2131297280;

  private View view2131297367;

  private View view2131296526;

  private View view2131296317;

  @UiThread
  public PayDetailsActivity_ViewBinding(PayDetailsActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDetailsActivity_ViewBinding(final PayDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the quoted text names the field in
    // that error.
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.titlemsg = Utils.findRequiredViewAsType(source, R.id.titlemsg, "field 'titlemsg'", TextView.class);
    target.tvZongjia = Utils.findRequiredViewAsType(source, R.id.tv_zongjia, "field 'tvZongjia'", TextView.class);
    target.tvCompanyAccountName = Utils.findRequiredViewAsType(source, R.id.tv_company_account_name, "field 'tvCompanyAccountName'", TextView.class);
    target.tvOpeningBank = Utils.findRequiredViewAsType(source, R.id.tv_Opening_bank, "field 'tvOpeningBank'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCashFlowTime = Utils.findRequiredViewAsType(source, R.id.et_Cash_flow_time, "field 'etCashFlowTime'", EditText.class);
    // A clickable view is found as a plain View, cast to the field's type and stored, then given a
    // listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.image_time_select, "field 'imageTimeSelect' and method 'onViewClicked'");
    target.imageTimeSelect = Utils.castView(view, R.id.image_time_select, "field 'imageTimeSelect'", RelativeLayout.class);
    view2131296526 = view;
    // DebouncingOnClickListener ignores further clicks until the reset it posts to the main thread
    // has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updata_card, "field 'updataCard' and method 'onViewClicked'");
    target.updataCard = Utils.castView(view, R.id.updata_card, "field 'updataCard'", TextView.class);
    view2131297367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageUpload = Utils.findRequiredViewAsType(source, R.id.image_upload, "field 'imageUpload'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reHave = Utils.findRequiredViewAsType(source, R.id.re_have, "field 'reHave'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailsActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewImmersion = null;
    target.back = null;
    target.titlemsg = null;
    target.tvZongjia = null;
    target.tvCompanyAccountName = null;
    target.tvOpeningBank = null;
    target.tvBankAccount = null;
    target.etCompanyName = null;
    target.etCashFlowTime = null;
    target.imageTimeSelect = null;
    target.tvPreview = null;
    target.updataCard = null;
    target.imageUpload = null;
    target.btnCommit = null;
    target.reHave = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131297367.setOnClickListener(null);
    view2131297367 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
  }
}
