/*
 * Finds SignAgreementActivity's WebView, checkbox, two buttons and immersion view under the given
 * root, and routes both button clicks to onViewClicked through debouncing listeners. The button
 * views are kept so that unbind can remove their listeners after nulling the activity's fields; a
 * second unbind throws.
 */
package com.alnelix.htq.activity.usercenter.roadshowman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class SignAgreementActivity_ViewBinding implements Unbinder {
  private SignAgreementActivity target;

  /**
   * The agree and refuse buttons, held only so unbind can clear their listeners.
   */
  private View view2131296313;

  private View view2131296320;

  @UiThread
  public SignAgreementActivity_ViewBinding(SignAgreementActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignAgreementActivity_ViewBinding(final SignAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.wvAuditSusscessAgreement = Utils.findRequiredViewAsType(source, R.id.wv_audit_susscess_Agreement, "field 'wvAuditSusscessAgreement'", WebView.class);
    target.cbIsagree = Utils.findRequiredViewAsType(source, R.id.cb_isagree, "field 'cbIsagree'", CheckBox.class);
    // Each button is found, cast to Button, stored on the activity and given a listener that
    // forwards to onViewClicked, which then dispatches by id.
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_agree, "field 'btnNoAgree' and method 'onViewClicked'");
    target.btnNoAgree = Utils.castView(view, R.id.btn_no_agree, "field 'btnNoAgree'", Button.class);
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignAgreementActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind fails here instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvAuditSusscessAgreement = null;
    target.cbIsagree = null;
    target.btnAgree = null;
    target.btnNoAgree = null;
    target.viewImmersion = null;

    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
  }
}
