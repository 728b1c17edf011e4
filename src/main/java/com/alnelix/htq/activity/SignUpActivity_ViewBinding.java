/*
 * Connects SignUpActivity's @BindView fields and its onViewClicked method to the views in its
 * layout. The constructor looks up each id under the source view, casts it to the field's type and
 * stores it on the target. It also gives the sign-up, agreement, talk and back views a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses all of this and may be
 * called only once.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private SignUpActivity target;

  /**
   * The four clickable views are held so unbind can remove their listeners; the back view has no
   * field on the activity, so this is its only reference here.
   */
  private View signupClickView;
  private View agreementClickView;
  private View talkClickView;
  private View backClickView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content view can
   * be found.
   */
  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    target.imageMainPic = Utils.findRequiredViewAsType(source, R.id.image_main_pic, "field 'imageMainPic'", ImageView.class);
    target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
    target.tvSignType = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tvSignType'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.lvSignProcess = Utils.findRequiredViewAsType(source, R.id.lv_sign_process, "field 'lvSignProcess'", ListView.class);
    target.cbIsagree = Utils.findRequiredViewAsType(source, R.id.cb_isagree, "field 'cbIsagree'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btnSignup' and method 'onViewClicked'");
    target.btnSignup = Utils.castView(view, R.id.btn_signup, "field 'btnSignup'", Button.class);
    signupClickView = view;
    // DebouncingOnClickListener drops any click that arrives before the reset it posts to the main
    // thread has run, and this applies across every view that uses it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    agreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tvShowTime'", TextView.class);
    target.tvChatTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tvChatTime'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvHighlight = Utils.findRequiredViewAsType(source, R.id.tv_highlight, "field 'tvHighlight'", TextView.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", RelativeLayout.class);
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    target.llBlackAgreement = Utils.findRequiredViewAsType(source, R.id.ll_black_agreement, "field 'llBlackAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_talk, "field 'btnTalk' and method 'onViewClicked'");
    target.btnTalk = Utils.castView(view, R.id.btn_talk, "field 'btnTalk'", Button.class);
    talkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkSelect = Utils.findRequiredViewAsType(source, R.id.check_select, "field 'checkSelect'", CheckBox.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvFaName = Utils.findRequiredViewAsType(source, R.id.tv_fa_name, "field 'tvFaName'", TextView.class);
    target.tvFaCode = Utils.findRequiredViewAsType(source, R.id.tv_fa_code, "field 'tvFaCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target first, so a repeat call throws IllegalStateException. It then clears every bound
   * field so the activity no longer holds its views, and detaches the four click listeners so
   * those views stop calling into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageMainPic = null;
    target.tvSignTitle = null;
    target.tvSignType = null;
    target.tvSignTime = null;
    target.lvSignProcess = null;
    target.cbIsagree = null;
    target.btnSignup = null;
    target.tvAgreement = null;
    target.tvShowTime = null;
    target.tvChatTime = null;
    target.tvDescribe = null;
    target.tvHighlight = null;
    target.llAgreement = null;
    target.viewImmersion = null;
    target.llBlackAgreement = null;
    target.btnTalk = null;
    target.checkSelect = null;
    target.llBottom = null;
    target.tvFaName = null;
    target.tvFaCode = null;

    signupClickView.setOnClickListener(null);
    signupClickView = null;
    agreementClickView.setOnClickListener(null);
    agreementClickView = null;
    talkClickView.setOnClickListener(null);
    talkClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
