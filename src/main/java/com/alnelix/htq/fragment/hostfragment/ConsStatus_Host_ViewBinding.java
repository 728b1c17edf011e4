/*
 * Connects the host status fragment to its layout. The constructor assigns the list, the empty
 * text, the invite and refresh buttons and the spring view, and routes clicks on the three text
 * views to onViewClicked. The clicked views are also kept here so that unbind can remove their
 * listeners after nulling the fragment's fields. A second unbind throws, because target is cleared
 * first.
 */
package com.alnelix.htq.fragment.hostfragment;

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

public class ConsStatus_Host_ViewBinding implements Unbinder {
  private ConsStatus_Host target;

  private View noTalklistView;

  private View invitedNextAudView;

  private View refalshView;

  @UiThread
  public ConsStatus_Host_ViewBinding(final ConsStatus_Host target, View source) {
    this.target = target;

    View view;
    target.lvTalkList = Utils.findRequiredViewAsType(source, R.id.lv_talk_list, "field 'lvTalkList'", ListView.class);
    // findRequiredView is followed by castView where the view also gets a listener; the
    // description names both the field and the method so an error message points to both.
    view = Utils.findRequiredView(source, R.id.tv_no_talklist, "field 'tvNoTalklist' and method 'onViewClicked'");
    target.tvNoTalklist = Utils.castView(view, R.id.tv_no_talklist, "field 'tvNoTalklist'", TextView.class);
    noTalklistView = view;
    // The debouncing listener ignores a click that comes before the previous one has been reset,
    // so a fast double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invited_next_aud, "field 'tvInvitedNextAud' and method 'onViewClicked'");
    target.tvInvitedNextAud = Utils.castView(view, R.id.tv_invited_next_aud, "field 'tvInvitedNextAud'", TextView.class);
    invitedNextAudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refalsh, "field 'tvRefalsh' and method 'onViewClicked'");
    target.tvRefalsh = Utils.castView(view, R.id.tv_refalsh, "field 'tvRefalsh'", TextView.class);
    refalshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.svRefalsh = Utils.findRequiredViewAsType(source, R.id.sv_refalsh, "field 'svRefalsh'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsStatus_Host target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTalkList = null;
    target.tvNoTalklist = null;
    target.tvInvitedNextAud = null;
    target.tvRefalsh = null;
    target.svRefalsh = null;

    // Removing the listeners stops detached views from calling onViewClicked on the fragment.
    noTalklistView.setOnClickListener(null);
    noTalklistView = null;
    invitedNextAudView.setOnClickListener(null);
    invitedNextAudView = null;
    refalshView.setOnClickListener(null);
    refalshView = null;
  }
}
