/*
 * Connects the activity's annotated fields to views found by id, and routes taps on six views to
 * `onViewClicked`. The constructor does all lookups at once. `unbind` clears the fields and the
 * click listeners, and it may only be called once.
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

public class ApplyForPlaybackActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings were already cleared.
   */
  private ApplyForPlaybackActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners. Three of
   * them (share, back, chat) have no field in the activity.
   */
  private View btnSignupView;
  private View tvAgreementView;
  private View llBottomView;
  private View shareView;
  private View imageBackView;
  private View btnChatView;

  @UiThread
  public ApplyForPlaybackActivity_ViewBinding(ApplyForPlaybackActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForPlaybackActivity_ViewBinding(final ApplyForPlaybackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // description string names the field in that error message.
    target.imageMainPic = Utils.findRequiredViewAsType(source, R.id.image_main_pic, "field 'imageMainPic'", ImageView.class);
    target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
    target.tvSignType = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tvSignType'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.lvSignProcess = Utils.findRequiredViewAsType(source, R.id.lv_sign_process, "field 'lvSignProcess'", ListView.class);
    target.cbIsagree = Utils.findRequiredViewAsType(source, R.id.cb_isagree, "field 'cbIsagree'", CheckBox.class);
    // Views with both a field and a click handler are looked up once, cast separately, and stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btnSignup' and method 'onViewClicked'");
    target.btnSignup = Utils.castView(view, R.id.btn_signup, "field 'btnSignup'", Button.class);
    btnSignupView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable it posted after the first
    // click runs, so a rapid double tap reaches `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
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
    // `viewImmersion` is declared as a plain View, so no cast is needed.
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    target.llBlackAgreement = Utils.findRequiredViewAsType(source, R.id.ll_black_agreement, "field 'llBlackAgreement'", LinearLayout.class);
    target.checkSelect = Utils.findRequiredViewAsType(source, R.id.check_select, "field 'checkSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.allNums = Utils.findRequiredViewAsType(source, R.id.all_nums, "field 'allNums'", TextView.class);
    target.Yxnums = Utils.findRequiredViewAsType(source, R.id._yxnums, "field 'Yxnums'", TextView.class);
    target.tvApplyNums = Utils.findRequiredViewAsType(source, R.id.tv_apply_nums, "field 'tvApplyNums'", TextView.class);
    // Share, back and chat are bound only for clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'onViewClicked'");
    btnChatView = view;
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
    // The local copy lets the field be cleared first while the old target is still available for
    // nulling its views.
    ApplyForPlaybackActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the already-cleared listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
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
    target.checkSelect = null;
    target.llBottom = null;
    target.tvStatus = null;
    target.allNums = null;
    target.Yxnums = null;
    target.tvApplyNums = null;

    // Removing the listeners drops the references from the views back to the activity's click
    // method.
    btnSignupView.setOnClickListener(null);
    btnSignupView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    btnChatView.setOnClickListener(null);
    btnChatView = null;
  }
}
