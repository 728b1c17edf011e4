/*
 * Shows the user-centre page: a header with avatar, name and company, and rows that each open
 * their own activity. Each onResume posts the stored token to the user-centre info endpoint, with
 * a new sHandler as the reply target. The handler reads msg.what: 1 is a JSON reply parsed into
 * UserInfo, and 2 is a network failure. It returns early once tvUserName is null, which is the
 * state after onDestroyView unbinds, so a reply that arrives after the view is gone does not touch
 * released views. The generated binder routes clicks into onViewClicked.
 */
package com.alnelix.htq.fragment.main.guest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.PersonDataActivity;
import com.alnelix.htq.activity.SettingActivity;
import com.alnelix.htq.activity.usercenter.guest.AssociatedItemsActivity;
import com.alnelix.htq.activity.usercenter.guest.AttendanceRecordActivity;
import com.alnelix.htq.activity.usercenter.guest.IntentionCooperationActivity;
import com.alnelix.htq.activity.usercenter.guest.MyCollectionActivity;
import com.alnelix.htq.activity.usercenter.guest.MyDemandActivity;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.User;
import com.alnelix.htq.bean.UserInfo;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MyInfoFragment extends Fragment {
    /**************
     * UI组件
     **************/

    @BindView(R.id.view_immersion)
    View viewImmersion; //沉浸式状态栏
    @BindView(R.id.image_user_icon)
    ImageView imageUserIcon;    //用户头像
    @BindView(R.id.tv_user_name)
    TextView tvUserName; //用户姓名
    @BindView(R.id.tv_label)
    TextView tvLabel; //XX标签
    @BindView(R.id.layout_label)
    LinearLayout layoutLabel;
    @BindView(R.id.tv_user_company)
    TextView tvUserCompany; //用户公司
    @BindView(R.id.item_personal_data)
    RelativeLayout itemPersonalData; //个人资料
    @BindView(R.id.item_Associated_items)
    RelativeLayout itemAssociatedItems; //关联项目
    @BindView(R.id.item_collection)
    RelativeLayout itemCollection;  //收藏
    @BindView(R.id.item_my_demand)
    RelativeLayout itemMyDemand;    //我的需求
    @BindView(R.id.item_Intention_cooperation)
    RelativeLayout itemIntentionCooperation;    //意向合作
    @BindView(R.id.item_attendance_record)
    RelativeLayout itemAttendanceRecord;    //参会记录

    /**************
     * 成员变量
     **************/
    Unbinder unbinder;

    /**
     * 初始化Fragment
      * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_audinfo, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The status-bar spacer is positioned once per view creation, not on every resume.
        Utils.initActionBarPosition(getActivity(), viewImmersion);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the return from the activities opened below, so the
        // header is requested again each time.
        getuserInfo();
    }
    /**
     * 获取用户信息
     */
    private void getuserInfo() {
        Map map = new HashMap<>();
        User user = SharedPreferencesUtils.getUserInfo(getActivity());
        // Appending "" turns the token into a String. A null token would be sent as the text
        // "null".
        map.put("token", user.getData().getToken() + "");
        // A new handler is created for each request, and it reads the fragment's bound fields when
        // the reply arrives.
        Http.POST(new sHandler(), Url.GetUserInfoForUserCenter, map, null);
    }

    /**
     * 销毁Fragment
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, and sHandler uses that to ignore late replies.
        unbinder.unbind();
    }


    @OnClick({R.id.item_personal_data, R.id.item_collection, R.id.item_my_demand,
            R.id.item_Intention_cooperation, R.id.item_attendance_record, R.id.item_Associated_items,
            R.id.image_setting})
    public void onViewClicked(View view) {


    /**************
     * 点击事件
     **************/
        //设置点击事件
        switch (view.getId()) {
            case R.id.item_personal_data:
                //个人资料
                getActivity().startActivity(new Intent(getActivity(), PersonDataActivity.class));
                break;
            case R.id.item_Associated_items:
                //关联项目
                getActivity().startActivity(new Intent(getActivity(), AssociatedItemsActivity.class));

                break;
            case R.id.item_collection:
                //我的收藏
                getActivity().startActivity(new Intent(getActivity(), MyCollectionActivity.class));

                break;
            case R.id.item_my_demand:
                //我的需求
                getActivity().startActivity(new Intent(getActivity(), MyDemandActivity.class));

                break;
            case R.id.item_Intention_cooperation:
                //意向合作
                getActivity().startActivity(new Intent(getActivity(), IntentionCooperationActivity.class));

                break;
            case R.id.item_attendance_record:
                //参会记录
                getActivity().startActivity(new Intent(getActivity(), AttendanceRecordActivity.class));

                break;
            // image_setting has a click binding but no field in this class.
            case R.id.image_setting:
                getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    /**************
     * 用于更新UI组件
     **************/
    public class sHandler extends Handler {

        /**
         * Runs on the thread whose Looper the handler was created on. Since it was created during
         * onResume, that is the main thread, so the views are touched there.
         */
        @Override
        public void handleMessage(Message msg) {
            // Only tvUserName is checked, because unbind nulls all the bound fields in one pass.
            if (tvUserName == null) {
                return;
            }
            UserInfo userInfo = null;
            switch (msg.what) {

                case 1:
                    // msg.obj must hold JSON text. A body that Gson cannot parse makes fromJson
                    // throw.
                    userInfo = new Gson().fromJson(msg.obj.toString(), UserInfo.class);
                    // Success needs both a code of 0 and non-null data. Any other code, or a
                    // missing data object, shows the failure toast instead of changing the header.
                    if (userInfo.getCode() == 0 && userInfo.getData() != null) {

                        Utils.disPlay(imageUserIcon, userInfo.getData().getHeadimg(), true);
                        tvUserName.setText(userInfo.getData().getUsername());
                        tvUserCompany.setText(userInfo.getData().getCompany());

                    } else {
                        //获取角色信息失败
                        ToastUtil.showToast(getString(R.string.Get_the_role_information_failed));
                    }
                    break;
                // A what value other than 1 or 2 is ignored.
                case 2:
                    //网络连接失败
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    }

}
