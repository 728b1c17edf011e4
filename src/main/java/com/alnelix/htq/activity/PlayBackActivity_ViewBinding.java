/*
 * Connects PlayBackActivity's annotated fields to the views in its layout and routes taps on the
 * two replay sections to onViewClicked. The constructor looks up each view by id, casts it to the
 * field's type and assigns it. It also keeps the two clickable views so that unbind can detach
 * their listeners. unbind clears every field and listener once, and a second call throws.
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

public class PlayBackActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, which marks the binding as cleared.
   */
  private PlayBackActivity target;

  /**
   * Kept so unbind can remove this view's click listener after the target's fields are cleared.
   */
  private View rePlaybackShowView;
  private View rePlaybackChatView;

  @UiThread
  public PlayBackActivity_ViewBinding(PlayBackActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayBackActivity_ViewBinding(final PlayBackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is missing or the view
    // has another type, so layout and field types must stay in step.
    target.imageShowPic = Utils.findRequiredViewAsType(source, R.id.image_show_pic, "field 'imageShowPic'", ImageView.class);
    // The description names both the field and the method, because this one view supplies both.
    view = Utils.findRequiredView(source, R.id.re_playback_show, "field 'rePlaybackShow' and method 'onViewClicked'");
    target.rePlaybackShow = Utils.castView(view, R.id.re_playback_show, "field 'rePlaybackShow'", RelativeLayout.class);
    rePlaybackShowView = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession, which helps
    // keep a double tap from starting playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tvShowTime'", TextView.class);
    target.tvShowTitle = Utils.findRequiredViewAsType(source, R.id.tv_show_title, "field 'tvShowTitle'", TextView.class);
    target.tvShowType = Utils.findRequiredViewAsType(source, R.id.tv_show_type, "field 'tvShowType'", TextView.class);
    target.imageChatPic = Utils.findRequiredViewAsType(source, R.id.image_chat_pic, "field 'imageChatPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_playback_chat, "field 'rePlaybackChat' and method 'onViewClicked'");
    target.rePlaybackChat = Utils.castView(view, R.id.re_playback_chat, "field 'rePlaybackChat'", RelativeLayout.class);
    rePlaybackChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChatTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tvChatTime'", TextView.class);
    target.tvChatTitle = Utils.findRequiredViewAsType(source, R.id.tv_chat_title, "field 'tvChatTitle'", TextView.class);
    target.tvChatType = Utils.findRequiredViewAsType(source, R.id.tv_chat_type, "field 'tvChatType'", TextView.class);
    // Looked up without a cast because the field is a plain View.
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    target.reLabelsChat = Utils.findRequiredViewAsType(source, R.id.re_labels_chat, "field 'reLabelsChat'", RelativeLayout.class);
    target.reAttrIntention = Utils.findRequiredViewAsType(source, R.id.re_attr_intention, "field 'reAttrIntention'", RelativeLayout.class);
    target.reLabelsShow = Utils.findRequiredViewAsType(source, R.id.re_labels_show, "field 'reLabelsShow'", RelativeLayout.class);
    target.reShowMain = Utils.findRequiredViewAsType(source, R.id.re_show_main, "field 'reShowMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayBackActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on a view
    // reference that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageShowPic = null;
    target.rePlaybackShow = null;
    target.tvShowTime = null;
    target.tvShowTitle = null;
    target.tvShowType = null;
    target.imageChatPic = null;
    target.rePlaybackChat = null;
    target.tvChatTime = null;
    target.tvChatTitle = null;
    target.tvChatType = null;
    target.viewImmersion = null;
    target.reLabelsChat = null;
    target.reAttrIntention = null;
    target.reLabelsShow = null;
    target.reShowMain = null;

    // Listeners are detached so the views no longer hold references to the binding or the
    // activity.
    rePlaybackShowView.setOnClickListener(null);
    rePlaybackShowView = null;
    rePlaybackChatView.setOnClickListener(null);
    rePlaybackChatView = null;
  }
}
