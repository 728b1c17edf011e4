/*
 * Binds MyInfoFragment's header views and clickable rows. The constructor looks up each view by id
 * in the inflated source. For the six rows and the settings icon, it also attaches a debouncing
 * listener that forwards the clicked view to onViewClicked, where the switch on the view id picks
 * the activity. unbind reverses this: it nulls the fragment's fields, then detaches each listener
 * through references kept in this binder. After that, MyInfoFragment's handler sees a null
 * tvUserName.
 */
package com.alnelix.htq.fragment.main.guest;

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
  private MyInfoFragment target;

  /**
   * These seven View fields hold the clickable views in this binder, so unbind can remove their
   * listeners after the fragment's fields are cleared.
   */
  private View itemPersonalDataView;

  private View itemAssociatedItemsView;

  private View itemCollectionView;

  private View itemMyDemandView;

  private View itemIntentionCooperationView;

  private View itemAttendanceRecordView;

  private View imageSettingView;

  @UiThread
  public MyInfoFragment_ViewBinding(final MyInfoFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: find it, cast it into the field, keep it, then
    // attach the listener.
    View view;
    // Plain lookups with no click handling. A missing id or wrong type fails at bind time with the
    // field name in the message.
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    target.imageUserIcon = Utils.findRequiredViewAsType(source, R.id.image_user_icon, "field 'imageUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.layoutLabel = Utils.findRequiredViewAsType(source, R.id.layout_label, "field 'layoutLabel'", LinearLayout.class);
    target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_user_company, "field 'tvUserCompany'", TextView.class);
    // The error description names both the field and the method, because this view serves both.
    view = Utils.findRequiredView(source, R.id.item_personal_data, "field 'itemPersonalData' and method 'onViewClicked'");
    target.itemPersonalData = Utils.castView(view, R.id.item_personal_data, "field 'itemPersonalData'", RelativeLayout.class);
    itemPersonalDataView = view;
    // Each listener passes the clicked view itself, so onViewClicked can tell the rows apart by
    // getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_Associated_items, "field 'itemAssociatedItems' and method 'onViewClicked'");
    target.itemAssociatedItems = Utils.castView(view, R.id.item_Associated_items, "field 'itemAssociatedItems'", RelativeLayout.class);
    itemAssociatedItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_collection, "field 'itemCollection' and method 'onViewClicked'");
    target.itemCollection = Utils.castView(view, R.id.item_collection, "field 'itemCollection'", RelativeLayout.class);
    itemCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_demand, "field 'itemMyDemand' and method 'onViewClicked'");
    target.itemMyDemand = Utils.castView(view, R.id.item_my_demand, "field 'itemMyDemand'", RelativeLayout.class);
    itemMyDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_Intention_cooperation, "field 'itemIntentionCooperation' and method 'onViewClicked'");
    target.itemIntentionCooperation = Utils.castView(view, R.id.item_Intention_cooperation, "field 'itemIntentionCooperation'", RelativeLayout.class);
    itemIntentionCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_attendance_record, "field 'itemAttendanceRecord' and method 'onViewClicked'");
    target.itemAttendanceRecord = Utils.castView(view, R.id.item_attendance_record, "field 'itemAttendanceRecord'", RelativeLayout.class);
    itemAttendanceRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The settings icon is bound only for clicks. It has no field on the fragment, so only
    // imageSettingView keeps it, and only for unbinding.
    view = Utils.findRequiredView(source, R.id.image_setting, "method 'onViewClicked'");
    imageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. The settings icon is the exception,
    // since it has no field.
    target.viewImmersion = null;
    target.imageUserIcon = null;
    target.tvUserName = null;
    target.tvLabel = null;
    target.layoutLabel = null;
    target.tvUserCompany = null;
    target.itemPersonalData = null;
    target.itemAssociatedItems = null;
    target.itemCollection = null;
    target.itemMyDemand = null;
    target.itemIntentionCooperation = null;
    target.itemAttendanceRecord = null;

    // Detaching the listeners releases their captured reference to the fragment, and nulling the
    // held views drops this binder's references to the layout.
    itemPersonalDataView.setOnClickListener(null);
    itemPersonalDataView = null;
    itemAssociatedItemsView.setOnClickListener(null);
    itemAssociatedItemsView = null;
    itemCollectionView.setOnClickListener(null);
    itemCollectionView = null;
    itemMyDemandView.setOnClickListener(null);
    itemMyDemandView = null;
    itemIntentionCooperationView.setOnClickListener(null);
    itemIntentionCooperationView = null;
    itemAttendanceRecordView.setOnClickListener(null);
    itemAttendanceRecordView = null;
    imageSettingView.setOnClickListener(null);
    imageSettingView = null;
  }
}
