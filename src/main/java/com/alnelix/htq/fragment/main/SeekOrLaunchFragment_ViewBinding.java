/*
 * Binds SeekOrLaunchFragment's button and immersion view, and routes clicks on the button to
 * onViewClicked. unbind nulls the fields and removes the click listener.
 */
package com.alnelix.htq.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class SeekOrLaunchFragment_ViewBinding implements Unbinder {
  private SeekOrLaunchFragment target;

  /**
   * Holds the button separately from the fragment's field, so unbind can still remove the listener
   * after it has cleared the field.
   */
  private View btnSeekorlunchRoodshowView;

  @UiThread
  public SeekOrLaunchFragment_ViewBinding(final SeekOrLaunchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_seekorlunch_roodshow, "field 'btnSeekorlunchRoodshow' and method 'onViewClicked'");
    target.btnSeekorlunchRoodshow = Utils.castView(view, R.id.btn_seekorlunch_roodshow, "field 'btnSeekorlunchRoodshow'", Button.class);
    btnSeekorlunchRoodshowView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap does not start
    // the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SeekOrLaunchFragment target = this.target;
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSeekorlunchRoodshow = null;
    target.viewImmersion = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which it holds
    // through the captured target.
    btnSeekorlunchRoodshowView.setOnClickListener(null);
    btnSeekorlunchRoodshowView = null;
  }
}
