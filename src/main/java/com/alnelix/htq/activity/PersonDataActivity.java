/*
 * Shows and edits the signed-in user's profile. On every resume it reads the stored user type,
 * sets up the role row and reloads the profile from the server. For viewers (type 0) it first
 * fetches the industry list into allLabel and only then requests the profile, so label codes can
 * be turned into names. Each handler receives a POST result as msg.what 1 with a JSON string, or 2
 * for a network failure. Tapping the avatar leads through a popup, a single-image picker and a
 * crop; the cropped file is uploaded as Base64, and a successful upload reloads the profile.
 */
package com.alnelix.htq.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.BasicData;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.bean.Labels;
import com.alnelix.htq.bean.UserInfo;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.TitleBarManger;
import com.alnelix.htq.view.UpDateIconPop;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonDataActivity extends BaseActivity {
    @BindView(R.id.image_person_data_icon)
    ImageView imagePersonDataIcon;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_company)
    TextView tvPersonCompany;
    @BindView(R.id.tv_person_position)
    TextView tvPersonPosition;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_is_authentication)
    TextView tvIsAuthentication;
    @BindView(R.id.ll_person_to_authentication)
    RelativeLayout llPersonToAuthentication;
    @BindView(R.id.tv_mylabels)
    TextView tvMylabels;
    @BindView(R.id.v_pop_position)
    View vPopPosition;
    @BindView(R.id.re_libels)
    RelativeLayout reLibels;
    @BindView(R.id.image_tonext_vis)
    ImageView imageTonextVis;
    @BindView(R.id.tv_person_role)
    TextView tvPersonRole;
    @BindView(R.id.ll_person_Data_one)
    RelativeLayout llPersonDataOne;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    @BindView(R.id.tv_fa)
    TextView tvFa;
    /**
     * Created in onCreate and released in onDestroy; it styles the status bar with viewImmersion
     * as the spacer view.
     */
    private ImmersionBar mImmersionBar;
    /**
     * User type read from preferences in initViews; 0 is treated as viewer, and the profile
     * handler fills the labels row only in that case.
     */
    private int role;
    /**
     * Names of the user's labels, rebuilt on each profile response.
     */
    private List<String> myLabel = new ArrayList<>();
    /**
     * Code-to-name table filled from the basic-data response; it must be loaded before the profile
     * response arrives for label codes to resolve.
     */
    private List<Labels> allLabel = new ArrayList<>();
    private UpDateIconPop upDateIconPop;
    /**
     * Matches the picker result in onActivityResult; the crop result arrives under
     * UCrop.REQUEST_CROP instead.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    /**
     * Reset to null on each reload and set when the profile JSON arrives; the labels row click is
     * ignored while it is null or has no data.
     */
    private UserInfo userInfo;
    private String imagePath;
    private ArrayList<String> mSelectPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_data);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .statusBarView(viewImmersion)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    /**
     * Only viewers see the labels row; every other type gets the roadshow role text and no row.
     */
    private void initViews() {
        role = SharedPreferencesUtils.getUserInfo(this).getData().getType();
        if (role == 0) {
            reLibels.setVisibility(View.VISIBLE);
            tvPersonRole.setText(getString(R.string.viewer));
        } else {
            tvPersonRole.setText(getString(R.string.road_show_man));
            reLibels.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TitleBarManger insetance = TitleBarManger.getInsetance();
        insetance.setContext(this);
        insetance.setTitle(getString(R.string.personal_data));
        insetance.setBack();
        // Runs before getuserInfo so that role is current when the profile handler reads it.
        initViews();

        getuserInfo();

    }

    private void getAllLabelDatas() {
        // The bare name sHandler here refers to the anonymous Handler field below, not to the
        // inner class of the same name, because Java resolves a variable before a type in an
        // expression. That field handles the label list and then requests the profile.
        Http.POST(sHandler, Url.basicdata, null, null);
    }

    @OnClick({R.id.image_person_data_icon, R.id.ll_person_to_authentication, R.id.re_libels, R.id.layout_my_fa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_person_data_icon:
                // A new popup is built on each tap; itemsOnClick dismisses it after any button
                // press.
                upDateIconPop = new UpDateIconPop(this, itemsOnClick);
                upDateIconPop.showAtLocation(findViewById(R.id.v_pop_position), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_person_to_authentication:
                Intent intent = new Intent(this, EnterpriseCertificationActivity.class);
                startActivity(intent);
                break;
            case R.id.re_libels:
                Intent intent1 = new Intent(this, AddLabelActivity.class);
                // The label editor opens only once the profile has loaded, because it needs the
                // current industry_type string, passed as the "industry" extra.
                if (userInfo == null || userInfo.getData() == null) {
                    break;
                }
                intent1.putExtra("industry",userInfo.getData().getIndustry_type());
                startActivity(intent1);
                break;
            case R.id.layout_my_fa:
                startActivity(new Intent(this, MyFAActivity.class));
                break;
        }
    }

    private void toSelectorPic() {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        // Single-select mode is why only index 0 of the result list is read.
        intent.setSelectModel(SelectModel.SINGLE);
        intent.setShowCarema(true); // 是否显示拍照
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK and UCrop.RESULT_ERROR are told apart by result code; any other result, such
        // as a cancelled picker or crop, does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    mSelectPath = data.getStringArrayListExtra("select_result");
                    String path = mSelectPath.get(0);
                    if (path != null) {
                        Log.e("选取的图片uri", path);
                        UCrop.Options options = new UCrop.Options();
                        options.setCompressionQuality(90);
                        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                        options.setHideBottomControls(false);
                        options.setFreeStyleCropEnabled(false);
                        // Every crop writes to the same file in the cache directory, so the newest
                        // avatar replaces the previous one before upload.
                        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.png"));
                        // PNG sources are cropped with no size cap and no fixed ratio. Other
                        // images are capped at the avatar view's current pixel size and forced to
                        // 1:1. Both are saved as PNG at quality 90 through options.
                        if (path.endsWith(".png")){
                            UCrop.of(Uri.fromFile(new File(path)), destinationUri)
                                    .withOptions(options)
                                    .start(PersonDataActivity.this);
                        }else {
                            UCrop.of(Uri.fromFile(new File(path)), destinationUri)
                                    .withMaxResultSize(imagePersonDataIcon.getWidth(), imagePersonDataIcon.getHeight())
                                    .withAspectRatio(1, 1)
                                    .withOptions(options)
                                    .start(this);
                        }
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    // UCrop.getOutput gives the destination URI; its file path is what gets
                    // Base64-encoded and uploaded.
                    Uri uri = UCrop.getOutput(data);
                    imagePath = uri.getPath();
                    upLoadUserHeadimg(imagePath);
                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // On crop failure the error is logged and the user is told to use the image's original
            // proportions.
            final Throwable cropError = UCrop.getError(data);
            Log.e("Throwable ", "Throwable   ：" + cropError.getMessage());
            ToastUtil.showToast("裁剪失败请采用图片原始比例");
        }
    }


    /**
     * Only the take-photo button starts picking; any other button just closes the popup.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    toSelectorPic();
                    break;
                default:
                    break;
            }
            upDateIconPop.dismiss();
        }
    };

    private void getuserInfo() {
        // Clearing userInfo marks the profile as stale until the next response. Viewers chain two
        // requests, labels then profile; other users request the profile at once with the stored
        // token.
        userInfo = null;
        if (SharedPreferencesUtils.getUserInfo(this).getData().getType() == 0) {
            getAllLabelDatas();
        } else {
            Map<String, String> maps = new HashMap<>();
            maps.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
            // Here new sHandler() names the inner class, so the response is parsed as UserInfo.
            Http.POST(new sHandler(), Url.GetUserInfoForUserCenter, maps, null);
        }

    }

    /**
     * Parses the profile response, fills the text views and stores the avatar URL in preferences
     * under "headimg".
     */
    private class sHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取个人信息", msg.obj.toString());
                    userInfo = new Gson().fromJson(msg.obj.toString(), UserInfo.class);
                    if (userInfo.getCode() == 0 && userInfo.getData() != null) {
                        Utils.disPlay(imagePersonDataIcon, userInfo.getData().getHeadimg(),true);
                        SharedPreferencesUtils.setParam(PersonDataActivity.this,"headimg",userInfo.getData().getHeadimg());
                        tvPersonName.setText(userInfo.getData().getUsername());
                        tvPersonCompany.setText(userInfo.getData().getCompany());
                        // The phone row shows the email value.
                        tvPhoneNum.setText(userInfo.getData().getEmail());
                        tvPersonPosition.setText(userInfo.getData().getPost());
                        tvFa.setText(userInfo.getData().getFa());
                        // Status 1 disables the verification row and hides its arrow, status 2
                        // only hides the arrow, and 0 and 3 change only the text. These state
                        // changes stay in place through later responses on this screen.
                        switch (userInfo.getData().getIscertified()) {
                            case 0://0未认证
                                tvIsAuthentication.setText(getString(R.string.unverified));
                                break;
                            case 1://1待验证
                                tvIsAuthentication.setText(getString(R.string.Waiting_for_validation));
                                llPersonToAuthentication.setEnabled(false);
                                imageTonextVis.setVisibility(View.INVISIBLE);
                                break;
                            case 2:
                                tvIsAuthentication.setText(getString(R.string.AuthenticationOk));
                                imageTonextVis.setVisibility(View.INVISIBLE);
                                break;
                            case 3:
                                tvIsAuthentication.setText(getString(R.string.authentication_failure));
                                break;
                        }
                        if (role == 0) {//观众
                            if (userInfo.getData().getIndustry_type() != null) {
                                String[] split=null;
                                // Example: "3,7" splits into ["3","7"]; a value with no comma
                                // becomes a one-element array.
                                if (userInfo.getData().getIndustry_type().contains(",")) {
                                     split = userInfo.getData().getIndustry_type().split(",");
                                } else {
                                    split = new String[1];
                                   split[0] = userInfo.getData().getIndustry_type();
                                }

                                if (myLabel != null || myLabel.size() > 0) {
                                    myLabel.clear();
                                }
                                // For "3,7", each id is parsed and compared with every allLabel
                                // code, so the matches for 3 and then 7 are appended and shown in
                                // list form, such as "[Name3, Name7]". A non-numeric id throws
                                // NumberFormatException and shows the not-set text instead. An id
                                // with no match is simply left out.
                                try {
                                    for (String id : split) {
                                        for (int i = 0; i < allLabel.size(); i++) {
                                            if (allLabel.get(i).getLabelsId() == Integer.parseInt(id)) {
                                                myLabel.add(allLabel.get(i).getLabels());
                                            }
                                        }
                                    }
                                    tvMylabels.setText(myLabel.toString());

                                } catch (Exception e) {
                                    tvMylabels.setText("未设置标签 ");
                                }
                            } else {
                                tvMylabels.setText(getString(R.string.no_list));
                            }
                        }
                    } else {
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
     * Handles the basic-data request. It rebuilds allLabel from the industry_type entries (name
     * plus code) and then posts the profile request, so for viewers the profile handler always
     * sees a fresh table.
     */
    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取标签", msg.obj.toString());
                    BasicData basicData = new Gson().fromJson(msg.obj.toString(), BasicData.class);
                    if (basicData.getCode() == 0 && basicData.getData() != null) {
                        if (allLabel != null || allLabel.size() > 0) {
                            allLabel.clear();
                        }
                        for (int i = 0; i < basicData.getData().getIndustry_type().size(); i++) {
                            Labels labels=new Labels();
                            labels.setLabels(basicData.getData().getIndustry_type().get(i).getName());
                            labels.setLabelsId(basicData.getData().getIndustry_type().get(i).getCode());
                            allLabel.add(labels);
                        }
                        Map<String, String> maps = new HashMap<>();
                        maps.put("token", SharedPreferencesUtils.getUserInfo(PersonDataActivity.this).getData().getToken());
                        Http.POST(new sHandler(), Url.GetUserInfoForUserCenter, maps, null);
                    } else {
                        // A non-zero code shows the server's message, and the profile is not
                        // requested, so the screen stays unfilled.
                        ToastUtil.showToast(basicData.getMsg());
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    //更换头像
    private void upLoadUserHeadimg(String filePath) {
        // The request carries the stored token and the whole image file as a Base64 string under
        // "img".
        Map<String, String> maps = new HashMap<>();
        maps.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        maps.put("img", Utils.imageToBase64(filePath));
        Http.POST(mHandler, Url.ChangeHeadimg, maps, null);
    }

    /**
     * Handles the avatar upload. Code 0 shows a toast and reloads the profile, so the new avatar
     * is shown and saved; a non-zero code is ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Judge judge = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    if (judge.getCode() == 0) {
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

}
