/*
 * Connects `ServiceChargeToBePaidFragment`'s view fields to its layout. The constructor looks up
 * each id in the given root view, casts it to the field's type and stores it in the fragment. Four
 * clickable views also get listeners that forward to `onViewClicked`, which is why their views are
 * kept in fields. `unbind` sets every bound field to null and detaches those four listeners. It
 * can run only once per binding, because the cleared target marks it as done.
 */
package com.alnelix.htq.fragment.indicator.payment;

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

public class ServiceChargeToBePaidFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that `unbind` can reach the fragment's fields; set to null on unbind to mark the
   * binding as cleared.
   */
  private ServiceChargeToBePaidFragment target;

  /**
   * Each `ClickedView` field holds a view that has a listener, so `unbind` can remove it.
   */
  private View imageTimeSelectClickedView;

  private View tvPreviewClickedView;

  private View imageUploadClickedView;

  private View btnCommitClickedView;

  @UiThread
  public ServiceChargeToBePaidFragment_ViewBinding(final ServiceChargeToBePaidFragment target,
      View source) {
    this.target = target;

    View view;
    // A "required" lookup fails with the quoted field description if the id is absent from the
    // layout or has the wrong type, so every listed id must exist in the inflated view.
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.tvZongjia = Utils.findRequiredViewAsType(source, R.id.tv_zongjia, "field 'tvZongjia'", TextView.class);
    target.tvBili = Utils.findRequiredViewAsType(source, R.id.tv_bili, "field 'tvBili'", TextView.class);
    target.tvBcyfje = Utils.findRequiredViewAsType(source, R.id.tv_bcyfje, "field 'tvBcyfje'", TextView.class);
    target.tvCompanyAccountName = Utils.findRequiredViewAsType(source, R.id.tv_company_account_name, "field 'tvCompanyAccountName'", TextView.class);
    target.tvOpeningBank = Utils.findRequiredViewAsType(source, R.id.tv_Opening_bank, "field 'tvOpeningBank'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCashFlowTime = Utils.findRequiredViewAsType(source, R.id.et_Cash_flow_time, "field 'etCashFlowTime'", EditText.class);
    // Clickable views are looked up first and then cast separately, so the same view can both fill
    // the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.image_time_select, "field 'imageTimeSelect' and method 'onViewClicked'");
    target.imageTimeSelect = Utils.castView(view, R.id.image_time_select, "field 'imageTimeSelect'", RelativeLayout.class);
    imageTimeSelectClickedView = view;
    // The debouncing listener filters out rapid repeat clicks, so a double tap on commit does not
    // post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    tvPreviewClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.updataCard = Utils.findRequiredViewAsType(source, R.id.updata_card, "field 'updataCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_upload, "field 'imageUpload' and method 'onViewClicked'");
    target.imageUpload = Utils.castView(view, R.id.image_upload, "field 'imageUpload'", RelativeLayout.class);
    imageUploadClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reHave = Utils.findRequiredViewAsType(source, R.id.re_have, "field 'reHave'", RelativeLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceChargeToBePaidFragment target = this.target;
    // A second call fails here, because `target` was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNull = null;
    target.tvZongjia = null;
    target.tvBili = null;
    target.tvBcyfje = null;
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
    target.llTop = null;
    target.tvError = null;

    // Listeners are removed as well as fields cleared, so the views no longer hold callbacks into
    // the fragment.
    imageTimeSelectClickedView.setOnClickListener(null);
    imageTimeSelectClickedView = null;
    tvPreviewClickedView.setOnClickListener(null);
    tvPreviewClickedView = null;
    imageUploadClickedView.setOnClickListener(null);
    imageUploadClickedView = null;
    btnCommitClickedView.setOnClickListener(null);
    btnCommitClickedView = null;
  }
}
