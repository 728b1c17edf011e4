/*
 * Binds RegisterTwoActivity's three text inputs, agreement checkbox, agreement label and commit
 * button into the activity's fields. It attaches debounced click listeners to the label and the
 * button, and both call the activity's onViewClicked. Each clickable view is also kept in a field
 * so unbind can detach its listener. unbind then nulls all six bound fields and may run only once.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class RegisterTwoActivity_ViewBinding implements Unbinder {
  private RegisterTwoActivity target;

  private View view2131297175;

  private View view2131296322;

  @UiThread
  public RegisterTwoActivity_ViewBinding(RegisterTwoActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterTwoActivity_ViewBinding(final RegisterTwoActivity target, View source) {
    this.target = target;

    View view;
    target.etRegisterRealName = Utils.findRequiredViewAsType(source, R.id.et_register_real_name, "field 'etRegisterRealName'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etRegisterPostion = Utils.findRequiredViewAsType(source, R.id.et_register_postion, "field 'etRegisterPostion'", EditText.class);
    target.cbIsagree = Utils.findRequiredViewAsType(source, R.id.cb_isagree, "field 'cbIsagree'", CheckBox.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.tv_agreement_name, "field 'tvAgreementName' and method 'onViewClicked'");
    target.tvAgreementName = Utils.castView(view, R.id.tv_agreement_name, "field 'tvAgreementName'", TextView.class);
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'btnRegisterCommit' and method 'onViewClicked'");
    target.btnRegisterCommit = Utils.castView(view, R.id.btn_register_commit, "field 'btnRegisterCommit'", Button.class);
    view2131296322 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterTwoActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterRealName = null;
    target.etCompanyName = null;
    target.etRegisterPostion = null;
    target.cbIsagree = null;
    target.tvAgreementName = null;
    target.btnRegisterCommit = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
  }
}
