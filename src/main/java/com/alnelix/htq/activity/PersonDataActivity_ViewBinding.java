/*
 * Connects a PersonDataActivity to its layout. The constructor looks up fifteen views by id from a
 * root view into the activity's fields. It also attaches debounced click listeners to four views,
 * all of which call onViewClicked; the layout_my_fa view gets a listener but no field. unbind,
 * allowed once, nulls every field and removes the four listeners.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class PersonDataActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as released.
   */
  private PersonDataActivity target;

  /**
   * This and the next three fields keep the clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131296509;

  private View view2131296656;

  private View view2131296983;

  private View view2131296612;

  @UiThread
  public PersonDataActivity_ViewBinding(PersonDataActivity target) {
    // Searches from the decor view, so setContentView must have run first, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDataActivity_ViewBinding(final PersonDataActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view is not of
    // the stated type, so a layout change that drops a view fails at bind time.
    view = Utils.findRequiredView(source, R.id.image_person_data_icon, "field 'imagePersonDataIcon' and method 'onViewClicked'");
    target.imagePersonDataIcon = Utils.castView(view, R.id.image_person_data_icon, "field 'imagePersonDataIcon'", ImageView.class);
    view2131296509 = view;
    // The debouncing listener drops rapid repeat clicks before passing the click to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonCompany = Utils.findRequiredViewAsType(source, R.id.tv_person_company, "field 'tvPersonCompany'", TextView.class);
    target.tvPersonPosition = Utils.findRequiredViewAsType(source, R.id.tv_person_position, "field 'tvPersonPosition'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvIsAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_is_authentication, "field 'tvIsAuthentication'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_person_to_authentication, "field 'llPersonToAuthentication' and method 'onViewClicked'");
    target.llPersonToAuthentication = Utils.castView(view, R.id.ll_person_to_authentication, "field 'llPersonToAuthentication'", RelativeLayout.class);
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMylabels = Utils.findRequiredViewAsType(source, R.id.tv_mylabels, "field 'tvMylabels'", TextView.class);
    // vPopPosition and viewImmersion are kept as plain View, so no cast is needed.
    target.vPopPosition = Utils.findRequiredView(source, R.id.v_pop_position, "field 'vPopPosition'");
    view = Utils.findRequiredView(source, R.id.re_libels, "field 'reLibels' and method 'onViewClicked'");
    target.reLibels = Utils.castView(view, R.id.re_libels, "field 'reLibels'", RelativeLayout.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageTonextVis = Utils.findRequiredViewAsType(source, R.id.image_tonext_vis, "field 'imageTonextVis'", ImageView.class);
    target.tvPersonRole = Utils.findRequiredViewAsType(source, R.id.tv_person_role, "field 'tvPersonRole'", TextView.class);
    target.llPersonDataOne = Utils.findRequiredViewAsType(source, R.id.ll_person_Data_one, "field 'llPersonDataOne'", RelativeLayout.class);
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    target.tvFa = Utils.findRequiredViewAsType(source, R.id.tv_fa, "field 'tvFa'", TextView.class);
    // Only a click target: no field in the activity holds this view.
    view = Utils.findRequiredView(source, R.id.layout_my_fa, "method 'onViewClicked'");
    view2131296612 = view;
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
    PersonDataActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePersonDataIcon = null;
    target.tvPersonName = null;
    target.tvPersonCompany = null;
    target.tvPersonPosition = null;
    target.tvPhoneNum = null;
    target.tvIsAuthentication = null;
    target.llPersonToAuthentication = null;
    target.tvMylabels = null;
    target.vPopPosition = null;
    target.reLibels = null;
    target.imageTonextVis = null;
    target.tvPersonRole = null;
    target.llPersonDataOne = null;
    target.viewImmersion = null;
    target.tvFa = null;

    // Removing the listeners releases their captured reference to the activity.
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
