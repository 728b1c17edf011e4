/*
 * Binds RoadShowFragment's views to its fields and wires its clicks. The constructor looks up each
 * required view by id and assigns the fragment's fields. It also attaches debounced click
 * listeners to three views, each calling one of the fragment's two onViewClicked methods. unbind
 * reverses this by nulling the fields and removing the listeners.
 */
package com.alnelix.htq.fragment.main.host;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.alnelix.htq.view.SpringView;

public class RoadShowFragment_ViewBinding implements Unbinder {
  private RoadShowFragment target;

  /**
   * These fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view2131297259;

  private View view2131296604;

  private View view2131296516;

  @UiThread
  public RoadShowFragment_ViewBinding(final RoadShowFragment target, View source) {
    this.target = target;

    View view;
    target.lvAttRecord = Utils.findRequiredViewAsType(source, R.id.lv_att_record, "field 'lvAttRecord'", ListView.class);
    target.svAttRecord = Utils.findRequiredViewAsType(source, R.id.sv_att_record, "field 'svAttRecord'", SpringView.class);
    // tv_no_project is both a field and a click target, and its click calls the no-argument
    // onViewClicked, which refreshes.
    view = Utils.findRequiredView(source, R.id.tv_no_project, "field 'tvNoProject' and method 'onViewClicked'");
    target.tvNoProject = Utils.castView(view, R.id.tv_no_project, "field 'tvNoProject'", TextView.class);
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titlemsg = Utils.findRequiredViewAsType(source, R.id.titlemsg, "field 'titlemsg'", TextView.class);
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    // layout_SlideMenu and image_seach get no field. Both pass the clicked view to
    // onViewClicked(View), which switches on its id.
    view = Utils.findRequiredView(source, R.id.layout_SlideMenu, "method 'onViewClicked'");
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_seach, "method 'onViewClicked'");
    view2131296516 = view;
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
    RoadShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.lvAttRecord = null;
    target.svAttRecord = null;
    target.tvNoProject = null;
    target.titlemsg = null;
    target.viewImmersion = null;

    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
  }
}
