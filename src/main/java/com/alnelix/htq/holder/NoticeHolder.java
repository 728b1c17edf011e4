/*
 * Binds one notification row. initView inflates the layout and caches its views, and refreshView
 * styles the row by type and read state. Invitation notices, recognised by comparing the type text
 * to the localized invite string, get red type text, a red side bar and a visible extra line with
 * the invitation's name. Every other type gets the yellow theme colour and has the extra line
 * hidden.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.bean.Notice;

import org.xutils.x;

/**
 * 通知消息列表项目的holder
 */

public class NoticeHolder extends BaseHolder<Notice.DataBean.ListBean> {
    TextView tvNoticeTime;
    TextView tvNoticeType;
    TextView tvNoticeContent;
    TextView tvNoticeTitle;
    //是否阅读
    TextView tvIsRead;
    TextView tvUnRead;
    View viewLine;
    @Override
    protected View initView() {
        View view = LayoutInflater.from(x.app()).inflate(R.layout.item_notice, null);
        tvNoticeTime = view.findViewById(R.id.tv_notice_time);
        tvNoticeType = view.findViewById(R.id.tv_notice_type);
        tvNoticeContent = view.findViewById(R.id.tv_notice_content);
        tvNoticeTitle = view.findViewById(R.id.tv_notice_title);
        tvIsRead = view.findViewById(R.id.tv_is_read);
        tvUnRead = view.findViewById(R.id.tv_Unread);
        viewLine = view.findViewById(R.id.view_line);



        view.setTag(this);

        return view;
    }

    @Override
    protected void refreshView(Notice.DataBean.ListBean listBean, int position, Activity act) {

        tvNoticeTime.setText(listBean.getTimeX());
        tvNoticeType.setText(listBean.getTypeX());
        // getTypeX() must be non-null because equals is called on it. Both branches set
        // visibility, colour and bar background, so a reused row is fully reset whichever type it
        // showed before.
        if (listBean.getTypeX().equals(act.getString(R.string.invite))){
            tvNoticeType.setTextColor(Color.RED);
            tvNoticeContent.setVisibility(View.VISIBLE);
            tvNoticeContent.setText(listBean.getExtra().getName());
            viewLine.setBackgroundResource(R.drawable.bg_left_corners_red);
        }else {
            tvNoticeContent.setVisibility(View.GONE);
            tvNoticeType.setTextColor(x.app().getResources().getColor(R.color.theme_yellow));
            viewLine.setBackgroundResource(R.drawable.bg_left_corners_yellow);
        }
        // isread 0 means unread; any other value is shown as read. Text and colour are set on each
        // call, so a reused row never keeps the previous entry's state.
        if (listBean.getIsread()==0){
            tvIsRead.setText("未读");
            tvIsRead.setTextColor(x.app().getResources().getColor(R.color.ThemeColor));
        }else {
            tvIsRead.setText("已读");
            tvIsRead.setTextColor(x.app().getResources().getColor(R.color.gray));
        }
        tvNoticeTitle.setText(listBean.getMsg());
    }
}
