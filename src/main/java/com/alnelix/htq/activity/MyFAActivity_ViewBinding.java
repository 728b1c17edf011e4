/*
 * Connects MyFAActivity's three layout views to its fields and sends taps on image_add to its
 * no-argument onViewClicked. The image_add view is kept privately so unbind can remove its
 * listener after nulling the activity fields; unbind works once and throws on a repeat call.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class MyFAActivity_ViewBinding implements Unbinder {
  private MyFAActivity target;

  private View imageAddView;

  @UiThread
  public MyFAActivity_ViewBinding(MyFAActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFAActivity_ViewBinding(final MyFAActivity target, View source) {
    this.target = target;

    View view;
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    // Fetched untyped so the same instance serves both the ImageView field and the listener
    // reference.
    view = Utils.findRequiredView(source, R.id.image_add, "field 'imageAdd' and method 'onViewClicked'");
    target.imageAdd = Utils.castView(view, R.id.image_add, "field 'imageAdd'", ImageView.class);
    imageAddView = view;
    // Debounced, so a rapid second tap is ignored until the listener's posted re-enable runs, and
    // one burst of taps opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lvFa = Utils.findRequiredViewAsType(source, R.id.lv_fa, "field 'lvFa'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFAActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewImmersion = null;
    target.imageAdd = null;
    target.lvFa = null;

    // Clearing the listener drops its captured reference to the activity.
    imageAddView.setOnClickListener(null);
    imageAddView = null;
  }
}
