/*
 * Connects a PLVideoViewActivity to the views of its layout. The constructor looks up twelve views
 * by id from a root view and stores them in the activity's fields. It also gives the two image
 * views listeners that pass debounced clicks to the activity's onViewClicked. unbind reverses this
 * by nulling every field and removing both listeners, and it may run only once per binding.
 */
package com.alnelix.htq.activity;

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

public class PLVideoViewActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; it is null after unbind, which is how a second unbind
   * is detected.
   */
  private PLVideoViewActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on this view.
   */
  private View view2131296515;

  /**
   * Same role as the field above, for the second clickable image.
   */
  private View view2131296514;

  @UiThread
  public PLVideoViewActivity_ViewBinding(PLVideoViewActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PLVideoViewActivity_ViewBinding(final PLVideoViewActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted field if the id is absent or the
    // view has the wrong type, rather than leaving the field null.
    target.tvUnreadMessage = Utils.findRequiredViewAsType(source, R.id.tv_Unread_message, "field 'tvUnreadMessage'", TextView.class);
    // Both image views call the same onViewClicked, which must tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.image_roadshow_master, "field 'imageRoadshowMaster' and method 'onViewClicked'");
    target.imageRoadshowMaster = Utils.castView(view, R.id.image_roadshow_master, "field 'imageRoadshowMaster'", ImageView.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.roadshowMasterName = Utils.findRequiredViewAsType(source, R.id.roadshow_master_name, "field 'roadshowMasterName'", TextView.class);
    target.llLabelsOne = Utils.findRequiredViewAsType(source, R.id.ll_labels_one, "field 'llLabelsOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_roadshow_man, "field 'imageRoadshowMan' and method 'onViewClicked'");
    target.imageRoadshowMan = Utils.castView(view, R.id.image_roadshow_man, "field 'imageRoadshowMan'", ImageView.class);
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoadshowType = Utils.findRequiredViewAsType(source, R.id.tv_roadshow_type, "field 'tvRoadshowType'", TextView.class);
    target.llLabelsTwo = Utils.findRequiredViewAsType(source, R.id.ll_labels_two, "field 'llLabelsTwo'", LinearLayout.class);
    target.tvLiveRoomRoadshowName = Utils.findRequiredViewAsType(source, R.id.tv_live_room_roadshow_name, "field 'tvLiveRoomRoadshowName'", TextView.class);
    target.reTwo = Utils.findRequiredViewAsType(source, R.id.re_two, "field 'reTwo'", RelativeLayout.class);
    target.reOne = Utils.findRequiredViewAsType(source, R.id.re_one, "field 'reOne'", RelativeLayout.class);
    target.imageInstructions = Utils.findRequiredViewAsType(source, R.id.image_Instructions, "field 'imageInstructions'", ImageView.class);
    target.tvShowStuds = Utils.findRequiredViewAsType(source, R.id.tv_show_studs, "field 'tvShowStuds'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLVideoViewActivity target = this.target;
    // Clearing target first makes any later call fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnreadMessage = null;
    target.imageRoadshowMaster = null;
    target.roadshowMasterName = null;
    target.llLabelsOne = null;
    target.imageRoadshowMan = null;
    target.tvRoadshowType = null;
    target.llLabelsTwo = null;
    target.tvLiveRoomRoadshowName = null;
    target.reTwo = null;
    target.reOne = null;
    target.imageInstructions = null;
    target.tvShowStuds = null;

    // Removing the listeners drops the anonymous listeners' hold on target.
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
  }
}
