/*
 * Wires RegisterOneActivity to its layout. The constructor finds the account input and the two
 * password inputs and assigns them to the activity's fields. It then attaches debounced click
 * listeners to the next-step button and the close image, and both forward to the activity's
 * onViewClicked. The two clickable views are kept in fields so unbind can later detach their
 * listeners and drop every reference to the activity.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class RegisterOneActivity_ViewBinding implements Unbinder {
  private RegisterOneActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View view2131296323;

  private View view2131296554;

  @UiThread
  public RegisterOneActivity_ViewBinding(RegisterOneActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterOneActivity_ViewBinding(final RegisterOneActivity target, View source) {
    this.target = target;

    View view;
    target.etRegisterAccount = Utils.findRequiredViewAsType(source, R.id.et_register_account, "field 'etRegisterAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    // Throws if the layout lacks this id, and the message names the method that needs the view.
    view = Utils.findRequiredView(source, R.id.btn_register_next, "method 'onViewClicked'");
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_finsh, "method 'onViewClicked'");
    view2131296554 = view;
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
    RegisterOneActivity target = this.target;
    // Clearing target here makes a second unbind call throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterAccount = null;
    target.etPassword = null;
    target.etPasswordAgain = null;

    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
  }
}
