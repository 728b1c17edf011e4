/*
 * Binds the host chat list's title view. The constructor assigns the required titlemsg TextView
 * into the fragment, and unbind nulls it along with the fragment reference. A second unbind throws
 * IllegalStateException.
 */
package com.alnelix.htq.fragment.hostfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class ChatList_Host_ViewBinding implements Unbinder {
  private ChatList_Host target;

  @UiThread
  public ChatList_Host_ViewBinding(ChatList_Host target, View source) {
    this.target = target;

    target.titlemsg = Utils.findRequiredViewAsType(source, R.id.titlemsg, "field 'titlemsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatList_Host target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlemsg = null;
  }
}
