/*
 * Connects CapStreamingActivity's fields to views found under a root view and wires the immersion
 * view's tap. The one-argument constructor uses the window's decor view as that root, so it must
 * run after the activity's content is set. unbind undoes every assignment and the listener and may
 * run only once; a second call throws.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

/**
 * Binds the labels, title, status texts, settings bar and mute box of CapStreamingActivity; a tap
 * on the immersion view calls onViewClicked() (no argument). Written by hand in the generated form;
 * the number in view2131297390 (view_immersion) is not taken from the other bindings.
 */
public class CapStreamingActivity_ViewBinding implements Unbinder {
  private CapStreamingActivity target;

  /**
   * Kept only so unbind can remove the tap listener from the immersion view.
   */
  private View view2131297390;

  @UiThread
  public CapStreamingActivity_ViewBinding(CapStreamingActivity target) {
    // Looking up from the decor view reaches every view of the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapStreamingActivity_ViewBinding(final CapStreamingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view has another class, with
    // the quoted description naming the field, so a layout that drops one of these ids fails here
    // at binding time.
    target.reSetting = Utils.findRequiredViewAsType(source, R.id.re_setting, "field 'reSetting'", RelativeLayout.class);
    target.llLabelsOne = Utils.findRequiredViewAsType(source, R.id.ll_labels_one, "field 'llLabelsOne'", LinearLayout.class);
    target.llLabelsTwo = Utils.findRequiredViewAsType(source, R.id.ll_labels_two, "field 'llLabelsTwo'", LinearLayout.class);
    target.llLabelsThree = Utils.findRequiredViewAsType(source, R.id.ll_labels_three, "field 'llLabelsThree'", LinearLayout.class);
    target.tvUnreadMessage = Utils.findRequiredViewAsType(source, R.id.tv_Unread_message, "field 'tvUnreadMessage'", TextView.class);
    target.tvShowTitle = Utils.findRequiredViewAsType(source, R.id.tv_show_title, "field 'tvShowTitle'", TextView.class);
    target.tvShowStuds = Utils.findRequiredViewAsType(source, R.id.tv_show_studs, "field 'tvShowStuds'", TextView.class);
    target.imageInstructions = Utils.findRequiredViewAsType(source, R.id.image_Instructions, "field 'imageInstructions'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion' and method 'onViewClicked'");
    target.viewImmersion = view;
    view2131297390 = view;
    // DebouncingOnClickListener drops a second tap that arrives before it re-enables itself on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cbMute = Utils.findRequiredViewAsType(source, R.id.cb_mute, "field 'cbMute'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapStreamingActivity target = this.target;
    // target doubles as the bound flag: it is nulled just below, so a repeated unbind is caught by
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reSetting = null;
    target.llLabelsOne = null;
    target.llLabelsTwo = null;
    target.llLabelsThree = null;
    target.tvUnreadMessage = null;
    target.tvShowTitle = null;
    target.tvShowStuds = null;
    target.imageInstructions = null;
    target.viewImmersion = null;
    target.cbMute = null;

    view2131297390.setOnClickListener(null);
    view2131297390 = null;
  }
}
