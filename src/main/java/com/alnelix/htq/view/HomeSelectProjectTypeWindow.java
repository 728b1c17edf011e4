/*
 * Shows a full-width drop-down popup with three choices and reports the pick to a listener as 0, 1
 * or 2. Callers take the shared instance from getInstance and call showPop with a context, an
 * anchor and a listener. showPop inflates the layout and keeps the listener and context, and
 * initViews wires the three clicks and builds a separate PopupWindow, stored in popupWindow, which
 * it shows. The click handler dismisses that popup before it notifies the listener.
 */
package com.alnelix.htq.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alnelix.htq.R;
import com.alnelix.htq.callback.HomeSelectTypeListener;

/**
 * 项目类型选择弹窗
 */

public class HomeSelectProjectTypeWindow extends PopupWindow  {
    @BindView(R.id.tv_not_begin)
    TextView tvNotBegin;
    @BindView(R.id.tv_showing)
    TextView tvShowing;
    @BindView(R.id.tv_over)
    TextView tvOver;
    /**
     * Created on the first getInstance call and then reused, so each showPop on it overwrites
     * listener, context and popupWindow with the latest call's values.
     */
    private static  HomeSelectProjectTypeWindow single=null;
    private Context context;


    public static HomeSelectProjectTypeWindow getInstance() {
        if (single == null) {
            single = new HomeSelectProjectTypeWindow();
        }
        return single;
    }

    public HomeSelectTypeListener listener;
    /**
     * Each call inflates a fresh layout and builds a new popup, so the listener passed here is the
     * one the next click reaches.
     */
    public void showPop(Context context, View anchor, HomeSelectTypeListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.window_project_select, null);
        this.listener = listener;
        this.context = context;
        initViews(view,anchor);
    }

    private void initViews(View view, View anchor) {
        tvNotBegin = (TextView) view.findViewById(R.id.tv_not_begin);
        tvShowing = (TextView) view.findViewById(R.id.tv_showing);
        tvOver = (TextView) view.findViewById(R.id.tv_over);
        tvNotBegin.setOnClickListener(onClickListener);
        tvShowing.setOnClickListener(onClickListener);
        tvOver.setOnClickListener(onClickListener);
        // Full width and content height, anchored below the anchor view; the last argument makes
        // the popup focusable from the start.
        popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT,true);
        // The background drawable is set before showing; older platform versions dismiss a
        // PopupWindow on an outside touch or the back key only when it has a background.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
        popupWindow.showAsDropDown(anchor);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // update() applies the focus and outside-touch flags, which are set after showAsDropDown,
        // to the popup already on screen.
        popupWindow.update();
    }

    public PopupWindow popupWindow;


    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every click dismisses the popup first. The clicked view's id then picks the code
            // sent to the listener: not begun is 0, showing is 1 and over is 2.
            popupWindow.dismiss();
            switch (v.getId()) {
                case R.id.tv_not_begin://未开始
                    listener.checkedResult(0);
                    break;
                case R.id.tv_showing://正在投放
                    listener.checkedResult(1);
                    break;
                case R.id.tv_over://已结束
                    listener.checkedResult(2);
                    break;

            }
        }

    };
}
