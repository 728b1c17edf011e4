/*
 * Shows the payment details for one roadshow and lets the user submit proof of payment. Each
 * onResume posts the showId extra and the stored token to Url.GetPayInfo, and mHandler fills the
 * account, bank and total views from the reply. The user picks a date in a DatePickerDialog, types
 * a company name and picks one image, whose path onActivityResult keeps in uri. On commit the
 * three inputs are checked, then pay sends them, with the image as Base64, to Url.UpdatePayInfo,
 * and xHandler closes the screen on code 0. Both handlers treat what 1 as a reply whose obj is
 * JSON text and what 2 as a network failure.
 */
package com.alnelix.htq.activity.usercenter.roadshowman;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.bean.PayInfo;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.LoadDialog;
import com.alnelix.htq.view.PreViewPicDiaLog;
import com.alnelix.htq.view.TitleBarManger;
import com.google.gson.Gson;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 路演缴费
 */
public class PayDetailsActivity extends BaseActivity {
    @BindView(R.id.view_immersion)
    View viewImmersion;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.titlemsg)
    TextView titlemsg;
    @BindView(R.id.tv_zongjia)
    TextView tvZongjia;
    @BindView(R.id.tv_company_account_name)
    TextView tvCompanyAccountName;
    @BindView(R.id.tv_Opening_bank)
    TextView tvOpeningBank;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_Cash_flow_time)
    EditText etCashFlowTime;
    @BindView(R.id.image_time_select)
    RelativeLayout imageTimeSelect;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.updata_card)
    TextView updataCard;
    @BindView(R.id.image_upload)
    RelativeLayout imageUpload;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.re_have)
    RelativeLayout reHave;
    /**
     * Roadshow id read from the launching Intent's showId extra in initDatas; it is sent with both
     * requests.
     */
    private String showId;
    /**
     * Today's date, captured when the picker opens and used only as the dialog's starting date;
     * the listener's own parameters shadow these names.
     */
    private int year, month, day;
    /**
     * Paths returned by the photo picker; only the first is kept in uri.
     */
    private ArrayList<String> mSelectPath;
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    /**
     * Local path of the chosen image; it stays null until a picture is picked, and commit refuses
     * to submit while it is empty.
     */
    private String uri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_details);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, viewImmersion);

    }

    /**
     * Runs on every return to the screen, so the pay info request is sent again each time and the
     * displayed account fields are refreshed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        TitleBarManger mTitleBarManger = TitleBarManger.getInsetance();
        mTitleBarManger.setContext(this);
        mTitleBarManger.setTitle(getString(R.string.Payment_details));
        mTitleBarManger.setBack();
        initDatas();
    }

    /**
     * Builds the request from the showId extra and the stored user's token; the reply arrives on
     * mHandler.
     */
    private void initDatas() {
        Intent intent = getIntent();
        showId = intent.getStringExtra("showId");
        Map<String, String> map = new HashMap<>();
        map.put("roadshowid", showId);
        map.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        Http.POST(mHandler, Url.GetPayInfo, map, null);
    }

    /**
     * Handles the GetPayInfo reply on the main thread; a code other than 0 shows the server's msg
     * as a toast and leaves the views unfilled.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取支付信息", msg.obj.toString());
                    PayInfo message = new Gson().fromJson(msg.obj.toString(), PayInfo.class);
                    if (message != null) {
                        if (message.getCode() == 0) {
                            tvBankAccount.setText(message.getData().getCompany_account());
                            tvCompanyAccountName.setText(message.getData().getCompany_name());
                            tvOpeningBank.setText(message.getData().getCompany_address());
                            // The deposit is shown with 元 appended, so a deposit of 500 displays
                            // as 500元.
                            tvZongjia.setText(message.getData().getDeposit() + "元");
                        } else {
                            ToastUtil.showToast(message.getMsg());
                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast(PayDetailsActivity.this.getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    /**
     * One handler serves the four clickable views, dispatched by view id.
     */
    @OnClick({R.id.tv_preview, R.id.updata_card, R.id.image_time_select, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_preview:
                // Previews the picked image; tvPreview only becomes visible after onActivityResult
                // has set uri.
                PreViewPicDiaLog preViewPicDiaLog = new PreViewPicDiaLog(PayDetailsActivity.this, R.style.MyDialog, uri);
                preViewPicDiaLog.show();
                break;
            case R.id.updata_card:
                toSelectorPic();
                break;
            case R.id.image_time_select:
                // 进行时间选择
                Calendar ca = Calendar.getInstance();
                // Calendar months are zero-based, the same as DatePickerDialog expects, so they
                // are passed unchanged.
                year = ca.get(Calendar.YEAR);
                month = ca.get(Calendar.MONTH);
                day = ca.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(PayDetailsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // month is zero-based, so +1 makes it readable, with no zero padding:
                        // month index 2 and day 5 give the text year-3-5.
                        String format = year + "-" + ((month + 1)) + "-" + day;
                        etCashFlowTime.setText(format);
                    }
                },
                        year, month, day);
                dialog.show();
                break;
            case R.id.btn_commit:
                // Checks run in order: company name, then time, then image. The first empty one
                // raises a toast and returns before any request is made.
                String time = etCashFlowTime.getText().toString();
                String companyName = etCompanyName.getText().toString();
                //验证
                if (TextUtils.isEmpty(companyName)) {
                    ToastUtil.showToast(getString(R.string.please_input) + getString(R.string.company_name));
                    return;
                }
                if (TextUtils.isEmpty(time)) {
                    ToastUtil.showToast(getString(R.string.please_input) + getString(R.string.Play_with_time));
                    return;
                }
                if (TextUtils.isEmpty(uri)) {
                    ToastUtil.showToast(getString(R.string.Please_select_upload_images));
                    return;
                }
                pay(time, companyName, uri);
                break;
        }
    }

    /**
     * Disables the commit button and shows a loading dialog so a second tap cannot send again;
     * xHandler dismisses the dialog and re-enables the button whatever the outcome.
     */
    private void pay(String time, String companyName, String url) {
        btnCommit.setEnabled(false);
        LoadDialog.show(this, "提交中");
        Map<String, String> map = new HashMap<>();
        map.put("roadshowid", showId);
        map.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        map.put("time", time);
        map.put("company", companyName);
        // Utils.bitmapToBase64 is given the file path, and its Base64 text goes into the img
        // field.
        map.put("img", Utils.bitmapToBase64(url));
        Http.POST(xHandler, Url.UpdatePayInfo, map, null);
    }

    /**
     * On code 0 it toasts success and finishes, returning to the previous screen; otherwise it
     * shows the server's msg and keeps the form for another attempt.
     */
    Handler xHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LoadDialog.dismiss(PayDetailsActivity.this);
            btnCommit.setEnabled(true);
            switch (msg.what) {
                case 1:
                    Log.e("打款", msg.obj.toString());
                    Judge message = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    if (message.getCode() == 0) {
                        ToastUtil.showToast(getString(R.string.Play_with_success));
                        finish();
                    } else {
                        ToastUtil.showToast(message.getMsg());
                    }
                    break;
                case 2:
                    ToastUtil.showToast(PayDetailsActivity.this.getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    /**
     * 选择图片
     */
    private void toSelectorPic() {
        // Single-select mode with a camera option and a limit of one picture, so select_result
        // holds at most one path.
        PhotoPickerIntent intent = new PhotoPickerIntent(PayDetailsActivity.this);
        intent.setSelectModel(SelectModel.SINGLE);
        intent.setShowCarema(true); // 是否显示拍照
        intent.setMaxTotal(1); // 最多选择照片数量
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    /**
     * 返回选择的图片地址
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A cancelled picker returns another result code, which leaves uri unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    mSelectPath = intent.getStringArrayListExtra("select_result");
                    uri = mSelectPath.get(0);
                    // The preview link is shown only once a path exists.
                    if (uri != null) {
                        tvPreview.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }
}
