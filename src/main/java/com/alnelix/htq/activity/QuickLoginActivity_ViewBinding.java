/*
 * Connects QuickLoginActivity's annotated fields and click handler to views in a given root. The
 * constructor looks up each required view by id, casts it to the field's type, and wires five
 * views to onViewClicked through debouncing listeners; unbind reverses all of it. A binding can be
 * released at most once, since a second unbind throws.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class QuickLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private QuickLoginActivity target;

  /**
   * Each of these five fields keeps a clicked view so unbind can detach its listener after the
   * target's fields are cleared.
   */
  private View view2131296554;

  private View view2131297218;

  private View view2131297326;

  private View view2131297217;

  private View view2131296319;

  @UiThread
  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    // Uses the activity's decor view as the search root, so every bound id must exist in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    this.target = target;

    View view;
    // viewImmersion is looked up but gets no listener, and its field type is plain View, so no
    // cast is needed.
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    view = Utils.findRequiredView(source, R.id.img_finsh, "field 'imgFinsh' and method 'onViewClicked'");
    target.imgFinsh = Utils.castView(view, R.id.img_finsh, "field 'imgFinsh'", ImageView.class);
    view2131296554 = view;
    // Each listener forwards the clicked view itself, which onViewClicked switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text fields need a typed lookup only; they take no clicks.
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_phone_code, "field 'tvGetPhoneCode' and method 'onViewClicked'");
    target.tvGetPhoneCode = Utils.castView(view, R.id.tv_get_phone_code, "field 'tvGetPhoneCode'", TextView.class);
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_account_login, "field 'tvToAccountLogin' and method 'onViewClicked'");
    target.tvToAccountLogin = Utils.castView(view, R.id.tv_to_account_login, "field 'tvToAccountLogin'", TextView.class);
    view2131297326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296319 = view;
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
    // Copied to a local so the field can be nulled first, making a repeated call fail fast on the
    // check below.
    QuickLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewImmersion = null;
    target.imgFinsh = null;
    target.etLoginAccount = null;
    target.etCode = null;
    target.tvGetPhoneCode = null;
    target.tvToAccountLogin = null;
    target.tvForgetPassword = null;
    target.btnLogin = null;

    // Listeners are removed from the held views so they stop calling into the released activity.
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
