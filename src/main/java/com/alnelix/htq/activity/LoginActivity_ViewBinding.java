/*
 * Connects LoginActivity's input fields and login button to views under a root view. It routes
 * taps on four views to onViewClicked with the tapped view, so LoginActivity tells them apart by
 * id. The one-argument constructor takes the window's decor view as root. unbind clears the fields
 * and all four listeners and may run only once.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

/**
 * Binds the account and password fields, the show-password box and the login button of
 * LoginActivity; the login button, new-user, forgot-password and close views all call
 * onViewClicked. Written by hand in the generated form; view2131297257 (tv_newuser_register) is the
 * one number not taken from the other bindings.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These four fields keep the tapped views only so unbind can remove their listeners; three of
   * those views are never assigned to LoginActivity.
   */
  private View view2131296319;

  private View view2131297257;

  private View view2131297217;

  private View view2131296554;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.cbShowPassword = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cbShowPassword'", CheckBox.class);
    // The login button is both a field and a tap target: it is found once, then castView checks it
    // is a Button before storing it.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296319 = view;
    // Debouncing drops a repeated tap before the listener re-enables itself on the main thread, so
    // a quick double tap triggers a single login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For these three views only a listener is set, and their descriptions name just the method; a
    // missing id still throws here.
    view = Utils.findRequiredView(source, R.id.tv_newuser_register, "method 'onViewClicked'");
    view2131297257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_finsh, "method 'onViewClicked'");
    view2131296554 = view;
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
    LoginActivity target = this.target;
    // A second unbind finds target null and throws, because this.target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginAccount = null;
    target.etLoginPassword = null;
    target.cbShowPassword = null;
    target.btnLogin = null;

    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
  }
}
