/*
 * Shows the current user's profile page: each onResume posts the stored token to the user-center
 * endpoint, and sHandler parses the JSON reply to fill the name, company, email, post, label, head
 * image and certification row. Tapping the head image opens a popup whose take-photo button starts
 * a single-image picker. Its result goes to onActivityResult, which launches a UCrop crop; the
 * crop result comes back to the same method and is uploaded as Base64 by upLoadUserHeadimg.
 * mHandler handles the upload reply and, on code 0, fetches the profile again so the new image
 * appears. View fields are set in onCreateView and cleared in onDestroyView, and sHandler checks
 * one of them before touching the views.
 */
package com.alnelix.htq.fragment.main.roadshowman;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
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
import com.alnelix.htq.activity.EnterpriseCertificationActivity;
import com.alnelix.htq.activity.SettingActivity;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.bean.UserInfo;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.UpDateIconPop;
import com.google.gson.Gson;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyInfoFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    @BindView(R.id.image_setting)
    ImageView imageSetting;
    @BindView(R.id.image_user_icon)
    ImageView imageUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;//真正名字
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.layout_label)
    LinearLayout layoutLabel;
    @BindView(R.id.tv_user_company)
    TextView tvUserCompany;

    @BindView(R.id.item_personal_data)
    RelativeLayout itemPersonalData;
    @BindView(R.id.tv_person_position)
            TextView tvPersonPosition;
    @BindView(R.id.item_Associated_items)
    RelativeLayout itemAssociatedItems;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_is_authentication)
    TextView tvIsAuthentication;
    @BindView(R.id.image_tonext_vis)
    ImageView imageTonextVis;
    @BindView(R.id.ll_person_to_authentication)
    RelativeLayout llPersonToAuthentication;
    @BindView(R.id.tv_fa)
    TextView tvFa;
    /**
     * Anchor for the avatar popup, which is shown at the bottom of its window, centred
     * horizontally.
     */
    @BindView(R.id.v_pop_position)
    View vPopPosition;
    /**
     * A new popup is created on every tap of the head image, and itemsOnClick dismisses whichever
     * one is current.
     */
    private UpDateIconPop upDateIconPop;
    //修改头像  设置activityResult对应的请求码
    private static final int REQUEST_CAMERA_CODE = 10;
    /**
     * Picker result list; only element 0 is read because the picker runs in single-select mode.
     */
    private ArrayList<String> mSelectPath;
    /**
     * Path of the latest cropped file, which is handed straight to the upload.
     */
    private String imagePath;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_rsminfo, container, false);
        // Assigns all view fields; any callback that uses them after onDestroyView finds them
        // null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //每次进入都请求个人信息
        getuserInfo();

    }

    /**
     * The three ids match the views that get listeners in MyInfoFragment_ViewBinding, and each tap
     * is routed here by id.
     */
    @OnClick({R.id.image_user_icon, R.id.ll_person_to_authentication, R.id.image_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_user_icon:
                //点击弹出修改头像popWindow

                upDateIconPop = new UpDateIconPop(getActivity(), itemsOnClick);
                upDateIconPop.showAtLocation(vPopPosition, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_person_to_authentication:
                //点击去认证界面
                startActivity(new Intent(getActivity(), EnterpriseCertificationActivity.class));
                break;
            case R.id.image_setting:
                //去系统设置界面
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    private void toSelectorPic() {
        // With SINGLE mode and the camera option the user picks one gallery image or takes one
        // photo, and the path list comes back under "select_result".
        PhotoPickerIntent intent = new PhotoPickerIntent(getActivity());
        intent.setSelectModel(SelectModel.SINGLE);
        intent.setShowCarema(true); // 是否显示拍照
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the picker and UCrop report success as RESULT_OK, so requestCode decides which
        // stage has just finished.
        if (resultCode == Activity.RESULT_OK) {
            //修改头像
            if (requestCode == REQUEST_CAMERA_CODE) {
                mSelectPath = data.getStringArrayListExtra("select_result");
                // This local variable shadows the field; the field is set only after cropping.
                String imagePath = mSelectPath.get(0);
                if (imagePath != null) {
                    Log.e("选取的图片uri", imagePath);
                    File imageFile = new File(imagePath);
                    //1从图库选 图片 质量压缩
                    UCrop.Options options = new UCrop.Options();
                    //设置压缩后的图片精度
                    options.setCompressionQuality(90);
                    //设置圖片的壓縮類型
                    options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                    //裁剪图底部控件不隐藏
                    options.setHideBottomControls(false);
                    //设置是否可以自由裁剪
                    options.setFreeStyleCropEnabled(false);

                    // Every crop writes to the same cache file, so a new crop replaces the
                    // previous one.
                    Uri uriNew = Uri.fromFile(new File(getActivity().getCacheDir(), "SampleCropImage.png"));
                    //2调用圖控件对图片进行裁剪
                    if (imagePath.endsWith(".png")) {
                        UCrop.of(Uri.fromFile(imageFile), uriNew)
                                .withOptions(options)
                                .start(getActivity(), MyInfoFragment.this);
                    } else {
                        UCrop.of(Uri.fromFile(imageFile), uriNew)
                                .withMaxResultSize(imageUserIcon.getWidth(), imageUserIcon.getHeight())
                                .withAspectRatio(1, 1)
                                .withOptions(options)
                                .start(getActivity(), MyInfoFragment.this);
                    }
                }
            }
            // Second stage: the cropped file's path is uploaded right away.
            if (requestCode == UCrop.REQUEST_CROP) {
                imagePath = UCrop.getOutput(data).getPath();
                upLoadUserHeadimg(imagePath);
            }

        } else if (resultCode == UCrop.RESULT_ERROR) {
            // UCrop reports a failed crop with its own result code and puts the cause inside data.
            Log.e("Throwable ", "Throwable   ：" + UCrop.getError(data).getMessage());
            ToastUtil.showToast("裁剪失败请采用图片原始比例");
        }
    }

    //    点击修改 popWindow
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // Only btn_take_photo starts the picker; any other button in the popup just closes it.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    // 拍照 修改头像
                    toSelectorPic();
                    break;
                default:
                    break;
            }
            upDateIconPop.dismiss();
        }
    };


    //    获取个人信息
    private void getuserInfo() {
        Map<String, String> map = new HashMap<>();
        // Needs a user with a token saved in SharedPreferences. Each call creates a fresh sHandler
        // to receive the reply.
        map.put("token", SharedPreferencesUtils.getUserInfo(getActivity()).getData().getToken());
        Http.POST(new sHandler(), Url.GetUserInfoForUserCenter, map, null);
    }

    //    上传头像
    private void upLoadUserHeadimg(String filePath) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getUserInfo(getActivity()).getData().getToken());
        // The cropped PNG is sent as a Base64 string in a form field, not as a file part.
        map.put("img", Utils.imageToBase64(filePath));
        // Logs only the keys, leaving out the large Base64 value.
        Log.e("上传头像参数", map.keySet().toString());
        Http.POST(mHandler, Url.ChangeHeadimg, map, null);
    }

    //个人信息请求接口回调
    private class sHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // After onDestroyView the bound views are null, so a reply that arrives later is
            // dropped instead of touching a destroyed layout.
            if (tvUserName == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    Log.e("获取个人信息", msg.obj.toString());
                    UserInfo userInfo = new Gson().fromJson(msg.obj.toString(), UserInfo.class);
                    if (userInfo.getCode() == 0 && userInfo.getData() != null) {
                        Utils.disPlay(imageUserIcon, userInfo.getData().getHeadimg(), true);
                        SharedPreferencesUtils.setParam(getActivity(), "headimg", userInfo.getData().getHeadimg());//headiming 赋值SharedPreferences
                        tvUserName.setText(userInfo.getData().getUsername());
                        tvUserCompany.setText(userInfo.getData().getCompany());
                        tvPhoneNum.setText(userInfo.getData().getEmail());
                        tvPersonPosition.setText(userInfo.getData().getPost());
                        tvLabel.setText(getString(R.string.road_show_man));

                        // States 1 and 2 hide the arrow and disable the certification row. State 3
                        // enables it again, so a failed certification can be sent once more.
                        switch (userInfo.getData().getIscertified()) {
                            //0为未认证，1为待审核，2为已认证，3为审核失败
                            case 0:
                                // State 0 only sets the text and leaves the arrow and the row's
                                // enabled state as they were before.
                                tvIsAuthentication.setText(getString(R.string.unverified));

                                break;
                            case 1:
                                tvIsAuthentication.setText(getString(R.string.Waiting_for_validation));
                                imageTonextVis.setVisibility(View.INVISIBLE);
                                llPersonToAuthentication.setEnabled(false);
                                break;
                            case 2:
                                tvIsAuthentication.setText(getString(R.string.AuthenticationOk));
                                imageTonextVis.setVisibility(View.INVISIBLE);
                                llPersonToAuthentication.setEnabled(false);
                                break;
                            case 3:
                                imageTonextVis.setVisibility(View.VISIBLE);
                                llPersonToAuthentication.setEnabled(true);
                                tvIsAuthentication.setText("认证失败,请重新认证");
                                break;
                        }
                    } else {
                        // Reached when the code is non-zero or the data is missing.
                        ToastUtil.showToast(getString(R.string.Get_the_role_information_failed));
                    }
                    break;

                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;

            }
        }
    }

    /**
     * Receives the head image upload reply. On code 0 it shows a toast and calls getuserInfo, so
     * the page shows the new image from the server; any other code shows nothing.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (new Gson().fromJson(msg.obj.toString(), Judge.class).getCode() == 0) {
                        ToastUtil.showToast(getString(R.string.Successful_submission_of_certification));
                        getuserInfo();
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound views and the three click listeners, which the null check in sHandler
        // relies on.
        unbinder.unbind();
    }
}
