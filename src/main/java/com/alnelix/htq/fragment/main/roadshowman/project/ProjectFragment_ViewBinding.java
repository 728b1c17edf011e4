/*
 * Performs, for ProjectFragment, the view lookups that ButterKnife.bind triggers, and clears them
 * again in unbind. The constructor fills each annotated field from the inflated layout and
 * attaches a debounced click listener to the search icon that calls onViewClicked. unbind nulls
 * the fields and detaches that listener, and it may run only once per binding.
 */
package com.alnelix.htq.fragment.main.roadshowman.project;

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
   * Kept so that unbind can detach the click listener it set.
   */
  private View view2131297043;

  @UiThread
  public ProjectFragment_ViewBinding(final ProjectFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has the wrong type,
    // naming the field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", NavitationLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", HeaderViewPager.class);
    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A single lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.seach, "field 'seach' and method 'onViewClicked'");
    target.seach = Utils.castView(view, R.id.seach, "field 'seach'", ImageView.class);
    view2131297043 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // opens the query screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llTitleview = Utils.findRequiredViewAsType(source, R.id.ll_titleview, "field 'llTitleview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFragment target = this.target;
    // Calling unbind a second time fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.scrollableLayout = null;
    target.statusBarFix = null;
    target.bg = null;
    target.back = null;
    target.title = null;
    target.seach = null;
    target.llTitleview = null;

    // Detaching the listener stops the view from keeping a reference to the fragment.
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
  }
}
