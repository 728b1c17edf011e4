/*
 * Builds the left sliding menu for a host during a live broadcast. It attaches to the activity,
 * inflates the menu, shows the stored avatar and wires six menu entries to SlidingClick listeners
 * that carry the broadcast id. Unlike the profile menu, it opens with a swipe anywhere on the
 * content and uses its own offset dimension.
 */
package com.alnelix.htq.view;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.bean.User;
import com.alnelix.htq.callback.SlidingClick;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.Utils;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 *
 * 直播状态下主持人侧滑
 *
 *
 */
public class SMForHostLive extends SlidingMenu {
    Activity activity;
    private int res;
    private TextView slTvTurnType;
    private TextView slTvShowProcess;
    private ImageView slImageHeading;
    private TextView slTvOverLive;
    private TextView slTvStartSecond;

    /**
     * Broadcast id read from the launching intent's "boadcastid" extra; it is 1 when the extra is
     * absent.
     */
    int broadcastid;
    private TextView slTvHostName;
    private TextView slInvateRsman;
    private TextView sl_tv_cancellation;

    public SMForHostLive(Context context, Activity activity, int menuRes) {
        super(context);
        this.activity = activity;
        this.res = menuRes;
        // Read before initMenu, because initViews passes it to each listener.
        broadcastid = activity.getIntent().getIntExtra("boadcastid", 1);
        initMenu();
    }

    public void initMenu() {
        setMode(SlidingMenu.LEFT);
        setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        setShadowWidthRes(com.alnelix.htq.R.dimen.shadow_width);
        setBehindOffsetRes(com.alnelix.htq.R.dimen.slidingmenu_offset);
        setFadeEnabled(false);
        // Attaching before setMenu and initViews puts the menu views into the activity's
        // hierarchy, where findViewById looks them up.
        attachToActivity(activity, SlidingMenu.SLIDING_CONTENT);
        setMenu(res);
        initViews();
    }

    private void initViews() {
        sl_tv_cancellation = (TextView) activity.findViewById(R.id.sl_tv_cancellation);
        slInvateRsman = (TextView) activity.findViewById(R.id.sl_invate_rsman);
        slTvTurnType = (TextView) activity.findViewById(R.id.sl_tv_turn_type);
        slTvStartSecond = (TextView) activity.findViewById(R.id.sl_tv_start_second);
        slTvOverLive = (TextView) activity.findViewById(R.id.sl_tv_over_live);

        slTvHostName = (TextView) activity.findViewById(com.alnelix.htq.R.id.sl_tv_host_name);
        slTvShowProcess = (TextView) activity.findViewById(R.id.sl_road_process);
        slImageHeading = (ImageView) activity.findViewById(com.alnelix.htq.R.id.sl_image_heading);
        // Each entry gets a separate SlidingClick built from the same activity and broadcast id.
        slInvateRsman.setOnClickListener(new SlidingClick(activity, broadcastid));
        slTvStartSecond.setOnClickListener(new SlidingClick(activity, broadcastid));
        slTvTurnType.setOnClickListener(new SlidingClick(activity, broadcastid));
        slTvOverLive.setOnClickListener(new SlidingClick(activity, broadcastid));
        slTvShowProcess.setOnClickListener(new SlidingClick(activity, broadcastid));
        sl_tv_cancellation.setOnClickListener(new SlidingClick(activity, broadcastid));
        // The saved user must exist here, since getData() is dereferenced to load the avatar.
        User users = SharedPreferencesUtils.getUserInfo(activity);
        Utils.disPlay(slImageHeading, users.getData().getHeadimg(), true);
    }
}
