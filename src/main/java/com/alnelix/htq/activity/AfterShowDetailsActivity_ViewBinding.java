/*
 * Connects AfterShowDetailsActivity's annotated fields to views in a layout and routes clicks on
 * the sign-up, agreement and talk views to its onViewClicked. The constructor looks up each id
 * under the source view and fails with an exception if a required view is absent or has the wrong
 * type. It attaches a debouncing click listener to each of the three clickable views and keeps
 * those views in fields. unbind reverses this: it clears every view field on the activity,
 * detaches those listeners and drops its own references, and it may be called only once.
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

public class AfterShowDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private AfterShowDetailsActivity target;

  /**
   * Keeps the sign-up button so unbind can remove its click listener; the next two fields do the
   * same for the agreement text and the talk button.
   */
  private View view2131296327;

  private View view2131297174;

  private View view2131296330;

  @UiThread
  public AfterShowDetailsActivity_ViewBinding(AfterShowDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterShowDetailsActivity_ViewBinding(final AfterShowDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.imageMainPic = Utils.findRequiredViewAsType(source, R.id.image_main_pic, "field 'imageMainPic'", ImageView.class);
    target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
    target.tvSignType = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tvSignType'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.lvSignProcess = Utils.findRequiredViewAsType(source, R.id.lv_sign_process, "field 'lvSignProcess'", ListView.class);
    target.cbIsagree = Utils.findRequiredViewAsType(source, R.id.cb_isagree, "field 'cbIsagree'", CheckBox.class);
    // Found as a plain view first, so the same object can be cast into the field, stored for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btnSignup' and method 'onViewClicked'");
    target.btnSignup = Utils.castView(view, R.id.btn_signup, "field 'btnSignup'", Button.class);
    view2131296327 = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread has run again, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.titlemsg = Utils.findRequiredViewAsType(source, R.id.titlemsg, "field 'titlemsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131297174 = view;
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
    // Stored as a plain View because the activity field is typed View and needs no cast.
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    target.llBlackAgreement = Utils.findRequiredViewAsType(source, R.id.ll_black_agreement, "field 'llBlackAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_talk, "field 'btnTalk' and method 'onViewClicked'");
    target.btnTalk = Utils.castView(view, R.id.btn_talk, "field 'btnTalk'", Button.class);
    view2131296330 = view;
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
    AfterShowDetailsActivity target = this.target;
    // A second call fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object is still
    // referenced.
    target.imageMainPic = null;
    target.tvSignTitle = null;
    target.tvSignType = null;
    target.tvSignTime = null;
    target.lvSignProcess = null;
    target.cbIsagree = null;
    target.btnSignup = null;
    target.back = null;
    target.titlemsg = null;
    target.tvAgreement = null;
    target.tvShowTime = null;
    target.tvChatTime = null;
    target.tvDescribe = null;
    target.tvHighlight = null;
    target.llAgreement = null;
    target.viewImmersion = null;
    target.llBlackAgreement = null;
    target.btnTalk = null;

    // Each listener holds target, so the listeners are removed before the view references are
    // dropped.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
