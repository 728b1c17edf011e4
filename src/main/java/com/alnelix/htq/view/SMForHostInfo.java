/*
 * Builds the left sliding menu for the host's profile screen. The constructor attaches the menu to
 * the given activity, inflates the menu layout, looks up its views and fills them from the user
 * stored in shared preferences. All taps go through one listener: the profile and password entries
 * start their activities, and logout asks for confirmation. Tapping the avatar closes the menu and
 * opens a popup whose photo button launches a single-image picker. The picker's result goes back
 * to the host activity under REQUEST_CAMERA_CODE.
 */
package com.alnelix.htq.view;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.UpdataPasswordActivity;
import com.alnelix.htq.activity.usercenter.host.PersonDataActivity;
import com.alnelix.htq.bean.User;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.Utils;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;

/**
 *
 * 主持人信息页侧滑
 *
 *
 */
public class SMForHostInfo extends SlidingMenu {
    ImageView slImageHeading;
    TextView slTvHostName;
    TextView slTvCompany;
    TextView tvPersonData;
    TextView tvUpdataPassword;
    TextView tvLogout;

    /**
     * Host activity the menu is attached to; the menu's views are found through its findViewById.
     */
    private Activity activity;
    private int res;
    private UpDateIconPop upDateIconPop;
    private TipsDialog loginOutDialog;
    /**
     * Request code passed to startActivityForResult for the photo picker, so the activity's result
     * callback can tell that result apart.
     */
    public static final int REQUEST_CAMERA_CODE = 10;
    RelativeLayout slReTop;

    public SMForHostInfo(Activity activity, int menuRes) {
        super(activity);
        this.activity = activity;
        this.res = menuRes;
        initMenu();
    }

    /**
     * attachToActivity must run before setMenu and initViews, because the views are looked up
     * through the activity. initViews must run before initDatas, which uses the fields it sets.
     * TOUCHMODE_NONE means swiping over the content does not open the menu.
     */
    public void initMenu() {
        setMode(SlidingMenu.LEFT);
        setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        setShadowWidthRes(com.alnelix.htq.R.dimen.shadow_width);
        setBehindOffsetRes(com.alnelix.htq.R.dimen.slidingmenu_offset_hostinfo);
        setFadeEnabled(false);
        attachToActivity(activity, SlidingMenu.SLIDING_CONTENT);
        setMenu(res);
        initViews();
        initDatas();
    }

    private void initViews() {
        slImageHeading = (ImageView) activity.findViewById(R.id.sl_image_heading);
        slTvHostName = (TextView) activity.findViewById(com.alnelix.htq.R.id.sl_tv_host_name);
        slTvCompany = (TextView) activity.findViewById(com.alnelix.htq.R.id.sl_tv_company);
        tvPersonData = (TextView) activity.findViewById(com.alnelix.htq.R.id.tv_person_data);
        tvUpdataPassword = (TextView) activity.findViewById(com.alnelix.htq.R.id.tv_updata_password);
        tvLogout = (TextView) activity.findViewById(com.alnelix.htq.R.id.tv_logout);
    }

    private void initDatas() {
        // Reads the saved login; getData() is dereferenced without a check, so a user must already
        // be stored before this menu is built.
        User userInfo = SharedPreferencesUtils.getUserInfo(activity);
        Utils.disPlay(slImageHeading, userInfo.getData().getHeadimg(), true);
        slTvHostName.setText(userInfo.getData().getUsername());
        slTvCompany.setText(userInfo.getData().getCompany());

        tvPersonData.setOnClickListener(onClickListener);
        tvUpdataPassword.setOnClickListener(onClickListener);
        tvLogout.setOnClickListener(onClickListener);
        slImageHeading.setOnClickListener(onClickListener);
    }

    android.view.View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case com.alnelix.htq.R.id.tv_person_data:
                    activity.startActivity(new Intent(activity, PersonDataActivity.class));
                    break;
                case com.alnelix.htq.R.id.tv_updata_password:
                    activity.startActivity(new Intent(activity, UpdataPasswordActivity.class));
                    break;
                case com.alnelix.htq.R.id.tv_logout:
                    loginOut();
                    break;
                case  R.id.sl_image_heading:
                    // Closes the menu before showing the popup, which sits at the bottom centre
                    // against the v_pop_position view looked up in this menu's hierarchy.
                    toggle();
                    upDateIconPop = new UpDateIconPop(activity,itemsOnClick);
                    upDateIconPop.showAtLocation(findViewById(R.id.v_pop_position), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
            }
        }
    };
    /**
     * Handles the popup's buttons: only btn_take_photo opens the picker, and every click,
     * including on any other button, dismisses the popup.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            switch (v.getId()) {
                //相册选取
                case R.id.btn_take_photo:
                    toSelectorPic();
                    break;
                default:
                    break;
            }
            upDateIconPop.dismiss();
        }
    };
    private void loginOut() {
        loginOutDialog = new TipsDialog(activity, "确定退出吗?", new TipsDialog.DialogClickListener() {
            @Override
            public void yes() {
                // Confirming clears the stored preferences, including the login, then finishes the
                // activity.
                SharedPreferencesUtils.deleteShare(activity);
                activity.finish();
            }

            @Override
            public void no() {
                loginOutDialog.dismiss();
            }
        });
        loginOutDialog.show();
    }

    private void toSelectorPic() {
        PhotoPickerIntent intent = new PhotoPickerIntent(activity);
        // Single selection with a camera entry; the chosen image comes back through the activity's
        // onActivityResult.
        intent.setSelectModel(SelectModel.SINGLE);
        intent.setShowCarema(true); // 是否显示拍照
        activity.startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

}
