package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.alnelix.htq.view.CustomViewPager;

public class HostActivity_ViewBinding implements Unbinder {
  private HostActivity target;

  @UiThread
  public HostActivity_ViewBinding(HostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HostActivity_ViewBinding(HostActivity target, View source) {
    this.target = target;

    target.vpHost = Utils.findRequiredViewAsType(source, R.id.vp_host, "field 'vpHost'", CustomViewPager.class);
    target.rbNew = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rbNew'", RadioButton.class);
    target.rbManger = Utils.findRequiredViewAsType(source, R.id.rb_manger, "field 'rbManger'", RadioButton.class);
    target.rbRoadshow = Utils.findRequiredViewAsType(source, R.id.rb_roadshow, "field 'rbRoadshow'", RadioButton.class);
    target.rbMessage = Utils.findRequiredViewAsType(source, R.id.rb_message, "field 'rbMessage'", RadioButton.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    target.tvUnreadMessage = Utils.findRequiredViewAsType(source, R.id.tv_Unread_message, "field 'tvUnreadMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHost = null;
    target.rbNew = null;
    target.rbManger = null;
    target.rbRoadshow = null;
    target.rbMessage = null;
    target.rgGroup = null;
    target.viewImmersion = null;
    target.tvUnreadMessage = null;
  }
}
