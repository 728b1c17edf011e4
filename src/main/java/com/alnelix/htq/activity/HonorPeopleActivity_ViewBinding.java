package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class HonorPeopleActivity_ViewBinding implements Unbinder {
  private HonorPeopleActivity target;

  @UiThread
  public HonorPeopleActivity_ViewBinding(HonorPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HonorPeopleActivity_ViewBinding(HonorPeopleActivity target, View source) {
    this.target = target;

    target.lvIntentionCooper = Utils.findRequiredViewAsType(source, R.id.lv_intention_cooper, "field 'lvIntentionCooper'", ListView.class);
    target.tvNoProject = Utils.findRequiredViewAsType(source, R.id.tv_no_project, "field 'tvNoProject'", TextView.class);
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvIntentionCooper = null;
    target.tvNoProject = null;
    target.viewImmersion = null;
  }
}
