/*
 * Connects RegisterActivity's four annotated fields to views in a root and routes close clicks to
 * the no-argument onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener, and throws if called twice.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.alnelix.htq.view.NoScrollViewPager;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Holds the close view so unbind can detach its listener.
   */
  private View view2131296554;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the activity window's decor view for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    view = Utils.findRequiredView(source, R.id.img_finsh, "field 'imgFinsh' and method 'onViewClicked'");
    target.imgFinsh = Utils.castView(view, R.id.img_finsh, "field 'imgFinsh'", ImageView.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Tab strip and pager take no clicks, so a typed lookup is enough.
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.vpRegister = Utils.findRequiredViewAsType(source, R.id.vp_register, "field 'vpRegister'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // The target is nulled on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewImmersion = null;
    target.imgFinsh = null;
    target.tlTabs = null;
    target.vpRegister = null;

    view2131296554.setOnClickListener(null);
    view2131296554 = null;
  }
}
