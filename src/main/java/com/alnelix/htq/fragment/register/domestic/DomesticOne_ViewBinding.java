/*
 * Connects DomesticOne to its layout. The constructor looks up each required view by id, assigns
 * it to the fragment's fields and attaches debounced click listeners. These listeners send the
 * button, tv_net_protocol and al_net_protocol taps to onViewClicked. unbind() reverses this by
 * clearing the fields and detaching the listeners.
 */
package com.alnelix.htq.fragment.register.domestic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class DomesticOne_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind() and checked there, which makes a second unbind an error.
   */
  private DomesticOne target;

  /**
   * These view references exist only so that unbind() can detach the click listeners later.
   */
  private View btnRegisterNextView;

  private View tvNetProtocolView;

  private View alNetProtocolView;

  @UiThread
  public DomesticOne_ViewBinding(final DomesticOne target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type; the quoted
    // description names the field in that error.
    target.etInlandAccount = Utils.findRequiredViewAsType(source, R.id.et_inland_account, "field 'etInlandAccount'", EditText.class);
    target.etInlandPassword = Utils.findRequiredViewAsType(source, R.id.et_inland_password, "field 'etInlandPassword'", EditText.class);
    target.etInlandAginPassword = Utils.findRequiredViewAsType(source, R.id.et_inland_agin_password, "field 'etInlandAginPassword'", EditText.class);
    target.llInlandStrat = Utils.findRequiredViewAsType(source, R.id.ll_inland_strat, "field 'llInlandStrat'", LinearLayout.class);
    target.etInlandRealName = Utils.findRequiredViewAsType(source, R.id.et_inland_real_name, "field 'etInlandRealName'", EditText.class);
    target.etInlandCompanyName = Utils.findRequiredViewAsType(source, R.id.et_inland_company_name, "field 'etInlandCompanyName'", EditText.class);
    target.etInlandCompanyPosition = Utils.findRequiredViewAsType(source, R.id.et_inland_company_position, "field 'etInlandCompanyPosition'", EditText.class);
    target.llInlandNext = Utils.findRequiredViewAsType(source, R.id.ll_inland_next, "field 'llInlandNext'", LinearLayout.class);
    // The button is looked up once and used both as the cast field and as the click source.
    view = Utils.findRequiredView(source, R.id.btn_register_next, "field 'btnRegisterNext' and method 'onViewClicked'");
    target.btnRegisterNext = Utils.castView(view, R.id.btn_register_next, "field 'btnRegisterNext'", Button.class);
    btnRegisterNextView = view;
    // The debouncing listener ignores a tap that arrives while an earlier tap is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_net_protocol, "field 'checkBox'", CheckBox.class);
    // These two ids get click handling only and have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_net_protocol, "method 'onViewClicked'");
    tvNetProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_net_protocol, "method 'onViewClicked'");
    alNetProtocolView = view;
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
    DomesticOne target = this.target;
    // Calling unbind a second time fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInlandAccount = null;
    target.etInlandPassword = null;
    target.etInlandAginPassword = null;
    target.llInlandStrat = null;
    target.etInlandRealName = null;
    target.etInlandCompanyName = null;
    target.etInlandCompanyPosition = null;
    target.llInlandNext = null;
    target.btnRegisterNext = null;
    target.checkBox = null;

    // Detaching the listeners drops the views' references to the fragment through target.
    btnRegisterNextView.setOnClickListener(null);
    btnRegisterNextView = null;
    tvNetProtocolView.setOnClickListener(null);
    tvNetProtocolView = null;
    alNetProtocolView.setOnClickListener(null);
    alNetProtocolView = null;
  }
}
