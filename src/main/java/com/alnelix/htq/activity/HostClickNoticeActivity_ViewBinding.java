/*
 * Binds the views of a HostClickNoticeActivity layout to its fields and sends clicks on iv_more to
 * its onViewClicked method. The one-argument constructor searches the activity's window decor
 * view, and the two-argument constructor searches any given root. unbind clears every bound field
 * and detaches the click listener, and it may be called only once.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class HostClickNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets it to null, which is how a second unbind call
   * is detected and rejected.
   */
  private HostClickNoticeActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on iv_more.
   */
  private View view7f090154;

  @UiThread
  public HostClickNoticeActivity_ViewBinding(HostClickNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HostClickNoticeActivity_ViewBinding(final HostClickNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.viewImmersionHost = Utils.findRequiredView(source, R.id.view_immersion_host, "field 'viewImmersionHost'");
    // Each required lookup throws if the id is missing from source. The typed variants also throw
    // if the view is of another class, so a layout change fails here at bind time and not later.
    target.layoutSlideMenu = Utils.findRequiredViewAsType(source, R.id.layout_SlideMenu, "field 'layoutSlideMenu'", ImageView.class);
    target.reIcon = Utils.findRequiredViewAsType(source, R.id.re_icon, "field 'reIcon'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view7f090154 = view;
    // The debouncing listener drops rapid repeated taps before it forwards the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostClickNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewImmersionHost = null;
    target.layoutSlideMenu = null;
    target.reIcon = null;
    target.viewLine = null;
    target.ivBack = null;
    target.toolbarTitle = null;
    target.ivMore = null;
    target.ivAdd = null;
    target.toolbar = null;
    target.container = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
  }
}
