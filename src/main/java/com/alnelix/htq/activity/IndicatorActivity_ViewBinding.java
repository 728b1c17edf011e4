/*
 * Connects an IndicatorActivity's header, tab bar, pager and two clickable images to the
 * activity's fields. The two images also get debouncing listeners that call target.onViewClicked.
 * unbind clears those fields and detaches the listeners, and may be called only once.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.alnelix.htq.view.EventViewPager;
import com.alnelix.htq.view.NavitationScrollLayoutInd;

public class IndicatorActivity_ViewBinding implements Unbinder {
  private IndicatorActivity target;

  private View imageToChatClickView;
  private View imageBackClickView;

  @UiThread
  public IndicatorActivity_ViewBinding(IndicatorActivity target) {
    // Looks views up in the window's decor view, so it must be constructed after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndicatorActivity_ViewBinding(final IndicatorActivity target, View source) {
    this.target = target;

    View view;
    target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    // The field navitationScrollLayout is bound to the id bar; the field name and the id differ,
    // so search by the id when changing the layout.
    target.navitationScrollLayout = Utils.findRequiredViewAsType(source, R.id.bar, "field 'navitationScrollLayout'", NavitationScrollLayoutInd.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", EventViewPager.class);
    target.titlemsg = Utils.findRequiredViewAsType(source, R.id.titlemsg, "field 'titlemsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_to_chat, "field 'imageToChat' and method 'onViewClicked'");
    target.imageToChat = Utils.castView(view, R.id.image_to_chat, "field 'imageToChat'", ImageView.class);
    imageToChatClickView = view;
    // Both clickable images share one onViewClicked, which must branch on the clicked view's id.
    // The debouncer's flag is shared across its instances, so a near-simultaneous tap on the other
    // image is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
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
    IndicatorActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou1 = null;
    target.navitationScrollLayout = null;
    target.viewPager = null;
    target.titlemsg = null;
    target.imageToChat = null;
    target.imageBack = null;

    // Detaching the listeners drops their captured reference to the activity. Both fields are set
    // whenever construction succeeded.
    imageToChatClickView.setOnClickListener(null);
    imageToChatClickView = null;
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
  }
}
