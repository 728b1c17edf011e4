/*
 * Builds a left slide-out menu for the guest and anchor live screen and attaches it to the given
 * activity. The constructor reads the room id from the launching intent. initMenu then configures
 * sliding, attaches the menu, sets its layout and wires its views. Every clickable entry shares
 * that one room id, and the header shows the stored user's name and head image.
 */
package com.alnelix.htq.view;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.callback.SlidingClick;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.Utils;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * 嘉宾那边侧滑栏
 */

public class SMForGuestAndAnchorLive extends SlidingMenu {

    ImageView slAudImageHeading;
    TextView slTvAudSetting, slTvAudInfo, slTvAudName, slTvAudRecord;
    LinearLayout slTvAudExitLive;
    RelativeLayout  slReTop;
    TextView slTvAudCancellation;
    LinearLayout slTvAudProcess;
    Activity activity;
    private int res;
    int roomId;

    public SMForGuestAndAnchorLive(Context context, Activity activity, int res) {
        super(context);
        this.activity = activity;
        this.res = res;
        // Falls back to room 1 when the intent has no "boadcastid" extra; it must be read before
        // initMenu because the click handlers capture it.
        roomId = activity.getIntent().getIntExtra("boadcastid", 1);
        initMenu();
    }

    public void initMenu() {
        setMode(SlidingMenu.LEFT);
        setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        //滑动到最右边时左边留下的宽度，值为0的话整个sliding都会滑出去
        setBehindOffsetRes(R.dimen.slidingmenu_offset);
        //设置滑动时的渐变
        setFadeEnabled(false);
        // Attaching and setting the menu come before initViews, since its lookups go through the
        // activity and can only reach views already placed there.
        attachToActivity(activity, SlidingMenu.SLIDING_CONTENT);
        setMenu(res);
        initViews();
    }

    private void initViews() {
        slTvAudProcess = activity.findViewById(R.id.sl_tv_aud_process);
        slTvAudCancellation = activity.findViewById(R.id.sl_tv_aud_cancellation);
        slAudImageHeading = activity.findViewById(R.id.sl_aud_image_heading);
        slTvAudName = activity.findViewById(R.id.sl_tv_aud_name);
        slTvAudInfo = activity.findViewById(R.id.sl_tv_aud_info);
        slTvAudRecord = activity.findViewById(R.id.sl_tv_aud_record);
        slTvAudExitLive = activity.findViewById(R.id.sl_tv_aud_exit_live);
        slTvAudSetting = activity.findViewById(R.id.sl_tv_aud_setting);
        // Each of the six entries gets its own SlidingClick built from the same activity and room
        // id; the listener receives the clicked view when it fires.
        slTvAudInfo.setOnClickListener(new SlidingClick(activity, roomId));
        slTvAudRecord.setOnClickListener(new SlidingClick(activity, roomId));
        slTvAudExitLive.setOnClickListener(new SlidingClick(activity, roomId));
        slTvAudSetting.setOnClickListener(new SlidingClick(activity, roomId));
        slTvAudCancellation.setOnClickListener(new SlidingClick(activity, roomId));
        slTvAudProcess.setOnClickListener(new SlidingClick(activity, roomId));
        // The name and the head image both come from the user info saved in shared preferences,
        // which is read separately for each line.
        slTvAudName.setText(SharedPreferencesUtils.getUserInfo(activity).getData().getUsername());
        Utils.disPlay(slAudImageHeading, SharedPreferencesUtils.getUserInfo(activity).getData().getHeadimg(), true);
    }
}
