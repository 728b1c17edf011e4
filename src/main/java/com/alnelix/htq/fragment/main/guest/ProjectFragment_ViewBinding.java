/*
 * Connects a ProjectFragment to its inflated layout. The constructor finds nine required views by
 * id inside the source view, casts each to its field's type and stores it on the fragment. It also
 * gives the search image a debounced click listener that calls the fragment's onViewClicked.
 * unbind reverses all of this, clearing every bound field and detaching that listener, and works
 * once per binding.
 */
package com.alnelix.htq.fragment.main.guest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.alnelix.htq.view.HeaderViewPager;
import com.alnelix.htq.view.NavitationLayout;

public class ProjectFragment_ViewBinding implements Unbinder {
  private ProjectFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was attached to.
   */
  private View seachClickView;

  @UiThread
  public ProjectFragment_ViewBinding(final ProjectFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", NavitationLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", HeaderViewPager.class);
    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Fetched as a plain View first because it is both the seach field and the click source; the
    // typed cast follows on the next line.
    view = Utils.findRequiredView(source, R.id.seach, "field 'seach' and method 'onViewClicked'");
    target.seach = Utils.castView(view, R.id.seach, "field 'seach'", ImageView.class);
    seachClickView = view;
    // The debouncing listener ignores further taps that arrive right after one is handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llTitleview = Utils.findRequiredViewAsType(source, R.id.ll_titleview, "field 'llTitleview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFragment target = this.target;
    // Once target is cleared, a second unbind throws here, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.scrollableLayout = null;
    target.statusBarFix = null;
    target.bg = null;
    target.back = null;
    target.seach = null;
    target.title = null;
    target.llTitleview = null;

    // Detaching the listener stops later taps from reaching a fragment whose view fields are now
    // null.
    seachClickView.setOnClickListener(null);
    seachClickView = null;
  }
}
