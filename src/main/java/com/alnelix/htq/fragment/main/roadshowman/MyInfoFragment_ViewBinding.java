/*
 * Connects MyInfoFragment to its inflated layout. The constructor looks up each view by id, casts
 * it to the field's type and stores it on the fragment. It also gives the settings icon, the head
 * image and the certification row click listeners that call onViewClicked. unbind reverses this by
 * nulling every field and removing those listeners, and it may run only once.
 */
package com.alnelix.htq.fragment.main.roadshowman;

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

public class MyInfoFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so it also marks that the bindings have been cleared.
   */
  private MyInfoFragment target;

  /**
   * These three keep their own view references because unbind nulls the fragment's fields first
   * but still needs the views to remove their listeners.
   */
  private View imageSettingView;
  private View imageUserIconView;
  private View llPersonToAuthenticationView;

  @UiThread
  public MyInfoFragment_ViewBinding(final MyInfoFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the layout lacks the id, naming the field in the message, so
    // a layout change fails here rather than later.
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    view = Utils.findRequiredView(source, R.id.image_setting, "field 'imageSetting' and method 'onViewClicked'");
    target.imageSetting = Utils.castView(view, R.id.image_setting, "field 'imageSetting'", ImageView.class);
    imageSettingView = view;
    // The debouncing listener ignores further clicks until the main thread has run the task it
    // posts after the first one, so a double tap cannot open two activities or popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_user_icon, "field 'imageUserIcon' and method 'onViewClicked'");
    target.imageUserIcon = Utils.castView(view, R.id.image_user_icon, "field 'imageUserIcon'", ImageView.class);
    imageUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers need only the one-step typed lookup.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.layoutLabel = Utils.findRequiredViewAsType(source, R.id.layout_label, "field 'layoutLabel'", LinearLayout.class);
    target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_user_company, "field 'tvUserCompany'", TextView.class);
    target.itemPersonalData = Utils.findRequiredViewAsType(source, R.id.item_personal_data, "field 'itemPersonalData'", RelativeLayout.class);
    target.tvPersonPosition = Utils.findRequiredViewAsType(source, R.id.tv_person_position, "field 'tvPersonPosition'", TextView.class);
    target.itemAssociatedItems = Utils.findRequiredViewAsType(source, R.id.item_Associated_items, "field 'itemAssociatedItems'", RelativeLayout.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvIsAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_is_authentication, "field 'tvIsAuthentication'", TextView.class);
    target.imageTonextVis = Utils.findRequiredViewAsType(source, R.id.image_tonext_vis, "field 'imageTonextVis'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_person_to_authentication, "field 'llPersonToAuthentication' and method 'onViewClicked'");
    target.llPersonToAuthentication = Utils.castView(view, R.id.ll_person_to_authentication, "field 'llPersonToAuthentication'", RelativeLayout.class);
    llPersonToAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFa = Utils.findRequiredViewAsType(source, R.id.tv_fa, "field 'tvFa'", TextView.class);
    target.vPopPosition = Utils.findRequiredView(source, R.id.v_pop_position, "field 'vPopPosition'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoFragment target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so target serves as the once-only flag.
    this.target = null;

    target.viewImmersion = null;
    target.imageSetting = null;
    target.imageUserIcon = null;
    target.tvUserName = null;
    target.tvLabel = null;
    target.layoutLabel = null;
    target.tvUserCompany = null;
    target.itemPersonalData = null;
    target.tvPersonPosition = null;
    target.itemAssociatedItems = null;
    target.tvPhoneNum = null;
    target.tvIsAuthentication = null;
    target.imageTonextVis = null;
    target.llPersonToAuthentication = null;
    target.tvFa = null;
    target.vPopPosition = null;

    // Removing the listeners drops the references the views hold, through the anonymous listeners,
    // to the fragment.
    imageSettingView.setOnClickListener(null);
    imageSettingView = null;
    imageUserIconView.setOnClickListener(null);
    imageUserIconView = null;
    llPersonToAuthenticationView.setOnClickListener(null);
    llPersonToAuthenticationView = null;
  }
}
