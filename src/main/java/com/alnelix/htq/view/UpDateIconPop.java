/*
 * Wraps a focusable PopupWindow that fills the width and wraps its height, built from the avatar
 * popup layout. Both buttons share the caller's click listener, which tells them apart by id.
 * showAtLocation and dismiss pass straight through to the window.
 */
package com.alnelix.htq.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alnelix.htq.R;

/**
 * Bottom popup for changing the avatar: "choose from album" (R.id.btn_take_photo) and "cancel".
 * Both buttons go to the caller's listener, which closes the popup.
 * It holds its PopupWindow rather than extending it: callers pass findViewById(..) straight to
 * showAtLocation, which against PopupWindow's two showAtLocation overloads (View / IBinder) and
 * the generic findViewById of API 26+ does not compile.
 */
public class UpDateIconPop {

    private final PopupWindow popupWindow;

    public UpDateIconPop(Activity context, View.OnClickListener itemsOnClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_update_icon_pop, null);
        view.findViewById(R.id.btn_take_photo).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.view_pop_cancel).setOnClickListener(itemsOnClick);
        // The last argument makes the popup focusable, so it takes key input such as back while it
        // is shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set along with outside-touchable, which PopupWindow uses to
        // treat taps outside as a dismiss.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
