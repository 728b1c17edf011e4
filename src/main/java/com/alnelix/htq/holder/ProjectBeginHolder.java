/*
 * Binds one project row in the browse-my-projects list and handles its share and recommend icons.
 * initView inflates the layout once and caches the views. refreshView fills cover, title, industry
 * and time, picks a status label from the broadcast status, shows the icons or the enrolment label
 * according to the stored user's type, and attaches click listeners. The listener opens a web page
 * for the recommend icon and a share panel for the share icon, both built from the bean captured
 * when the row was bound.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.WebViewActivity;
import com.alnelix.htq.bean.ProjectList;
import com.alnelix.htq.callback.UMShareListener;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.xutils.x;

/**
 * 浏览我的项目列表项目的holder
 */

public class ProjectBeginHolder extends BaseHolder<ProjectList.DataBean.ListBean> {
    ImageView itemProjectBeginPic;
    TextView itemProjectLiveStatus;
    TextView itemProjectPeopleNum;
    TextView itemProjectBeginTitle;
    TextView itemProjectBeginType;
    TextView itemProjectEnroll;
    TextView itemProjectTime;
    ImageView itemProjectShare;
    ImageView itemProjectPush;
    /**
     * Base address of the shared web page; the project id and broadcast status are appended to it
     * as query parameters.
     */
    String shareUrl = "http://share.example/index.php/index/share/share";


    @Override
    protected View initView() {
        View view = LayoutInflater.from(x.app()).inflate(R.layout.item_project_begin, null);
        itemProjectBeginPic = view.findViewById(R.id.item_project_begin_pic);
        itemProjectShare = view.findViewById(R.id.iv_share);
        itemProjectPush = view.findViewById(R.id.iv_push);
        itemProjectLiveStatus = view.findViewById(R.id.item_project_live_status);
        itemProjectPeopleNum = view.findViewById(R.id.item_project_people_num);
        itemProjectBeginTitle = view.findViewById(R.id.item_project_begin_title);
        itemProjectBeginType = view.findViewById(R.id.item_project_begin_type);
        itemProjectEnroll = view.findViewById(R.id.item_project_enroll);
        itemProjectTime = view.findViewById(R.id.item_project_begin_time);

        view.setTag(this);

        return view;
    }

    @Override
    protected void refreshView(ProjectList.DataBean.ListBean liveRoom, int position, Activity act) {
        Utils.fill(itemProjectBeginPic,liveRoom.getCover());
        itemProjectBeginTitle.setText(liveRoom.getName());
        itemProjectBeginType.setText(liveRoom.getIndustry_type());
        itemProjectTime.setText(liveRoom.getTime());
        // Status 1 shows the live label and a count of viewers over total, for example 3 and 20
        // give "3/20". Statuses 0 and 2 prefix the scheduled time with the notice or finished
        // label and hide the count.
        if (liveRoom.getBoadcast_status()==1){
            itemProjectPeopleNum.setText(liveRoom.getCount_view()+"/"+liveRoom.getCount_total());
            itemProjectLiveStatus.setVisibility(View.VISIBLE);
            itemProjectPeopleNum.setVisibility(View.VISIBLE);
            itemProjectLiveStatus.setText(act.getString(R.string.road_show_ing));
        }else if (liveRoom.getBoadcast_status()==0){
            itemProjectLiveStatus.setText(act.getString(R.string.advance_notice)+liveRoom.getTime());
            itemProjectPeopleNum.setVisibility(View.GONE);
        }else if (liveRoom.getBoadcast_status()==2){
            itemProjectLiveStatus.setText(act.getString(R.string.The_roadshow_is_over)+liveRoom.getTime());
            itemProjectPeopleNum.setVisibility(View.GONE);
        }
        // User type 1 sees the push and share icons; any other type has them hidden. The user info
        // is read from shared preferences on every bind.
        if (SharedPreferencesUtils.getUserInfo(act).getData().getType()==1){
            itemProjectPush.setVisibility(View.VISIBLE);
            itemProjectShare.setVisibility(View.VISIBLE);
        }else {
            itemProjectPush.setVisibility(View.GONE);
            itemProjectShare.setVisibility(View.GONE);
        }
        // Only type 0 sees the enrolment label. Combined with the check above, type 0 sees the
        // label only, type 1 sees the icons only, and other types see neither.
        if (SharedPreferencesUtils.getUserInfo(act).getData().getType()==0){
            itemProjectEnroll.setVisibility(View.VISIBLE);
        }else {
            itemProjectEnroll.setVisibility(View.GONE);
        }
        // The label text is set even when it is hidden: 0 not enrolled, 1 awaiting review, 2
        // enrolled, and any other value shows review rejected.
        if (liveRoom.getIsenroll()==0){
            itemProjectEnroll.setText("未报名");
        }else if (liveRoom.getIsenroll()==1) {
            itemProjectEnroll.setText("报名待审核");
        }else if (liveRoom.getIsenroll()==2){
            itemProjectEnroll.setText("已报名");
        }else {
            itemProjectEnroll.setText("报名审核未通过");
        }
        // Each icon gets its own listener instance, and the listener tells the two apart by view
        // id.
        itemProjectPush.setOnClickListener(new shareAndPushListener(act,liveRoom));
        itemProjectShare.setOnClickListener(new shareAndPushListener(act,liveRoom));

    }


    class shareAndPushListener implements View.OnClickListener {
        private Activity activity;
        private ProjectList.DataBean.ListBean liveRoom;

        public shareAndPushListener(Activity activity, ProjectList.DataBean.ListBean liveRoom) {
            this.activity = activity;
            this.liveRoom = liveRoom;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_push:
                    // The invite URL from the bean is opened in WebViewActivity with a fixed
                    // title.
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url",liveRoom.getInvite_url());
                    intent.putExtra("title","推荐");
                    activity.startActivity(intent);
                    break;
                case R.id.iv_share:
                    // The shared link has the form base?id=<roadshowid>&boadcast_status=<status>,
                    // e.g. id 15 and status 2 append "?id=15&boadcast_status=2". The card uses the
                    // project name as title, the description as text and the cover as image, and
                    // the panel offers three share targets.
                    new ShareAction(activity)
                            .withMedia(new UMWeb(shareUrl+"?id"+"="+liveRoom.getRoadshowid()+"&boadcast_status="+liveRoom.getBoadcast_status(), liveRoom.getName(), liveRoom.getDescribe(), new UMImage(activity, liveRoom.getCover())))
                            .setDisplayList(SHARE_MEDIA.DINGTALK, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                            .setCallback(new UMShareListener())
                            .open();
                    break;
            }

        }
    }
}
