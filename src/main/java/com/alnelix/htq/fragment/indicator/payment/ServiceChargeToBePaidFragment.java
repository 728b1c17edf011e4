/*
 * Shows the service charge a user still has to pay and lets them submit proof of payment. Each
 * time the fragment starts, it either hands over to a status screen (role 2) or posts the stored
 * token and room map to `get_service_pay`; `mHandler` then fills in the amount, rate and account
 * fields or shows an error. The user picks a date, enters a company name and chooses one image.
 * `btn_commit` checks all three and then posts them, with the image as Base64, to `service_pay`.
 * `sHandler` reports the outcome and closes the screen on success. A status of 16 first shows a
 * dialog whose dismissal moves to status 17.
 */
package com.alnelix.htq.fragment.indicator.payment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.IndicatorActivityTest;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.GetServicePay;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.callback.TeamDialogDismissListener;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.IsNessFinancingDialog;
import com.alnelix.htq.view.LoadDialog;
import com.alnelix.htq.view.PreViewPicDiaLog;
import com.google.gson.Gson;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class ServiceChargeToBePaidFragment extends Fragment {

    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.tv_zongjia)
    TextView tvZongjia;
    @BindView(R.id.tv_bili)
    TextView tvBili;
    @BindView(R.id.tv_bcyfje)
    TextView tvBcyfje;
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
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_error)
    TextView tvError;
    Unbinder unbinder;
    /**
     * Today's date, refreshed on each click of the time selector, so the date picker opens on the
     * current day.
     */
    private int year;
    private int month;
    private int day;
    private static final int REQUEST_CAMERA_CODE = 10;//选择照片请求码
    private ArrayList<String> mSelectPath;
    /**
     * Path of the chosen image, set in `onActivityResult`. Commit refuses to post while it is
     * empty, and the preview dialog is built from it.
     */
    private String uri;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_indicator_payment_service_charge, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs both init steps on every start, not only the first, so the dialog check and the network
     * request repeat when the fragment comes back to the foreground.
     */
    @Override
    public void onStart() {
        super.onStart();
        initViews();
        initDatas();
    }

    private void initDatas() {
        // Role 2 never loads the payment form: this fragment is swapped out of `layout_frame` for
        // the status fragment, and no request is sent.
        int roleType = getActivity().getIntent().getIntExtra("roleType", 0);
        if(roleType == 2){
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.layout_frame,new RoadShowSeeServicePayStatusFragment()).commit();
        } else {
            // The shared-preferences map supplies the token and room id that identify whose
            // service charge is fetched.
            Map<String, String> haveTokenAndRoomIdMap = SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity());
            Http.POST(mHandler, Url.get_service_pay, haveTokenAndRoomIdMap, null);
        }
    }

    private void initViews() {
        int status = getActivity().getIntent().getIntExtra("status", 1);
        // Status 16 arrives from the launching intent; any other value, including the default 1,
        // skips the dialog.
        if (status == 16) {
            new IsNessFinancingDialog(getActivity(), R.style.MyDialog, listener).show();
        }
    }

    /**
     * Receives the fetch result: `what` 1 carries the JSON body in `obj`, and `what` 2 means the
     * request failed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The reply can arrive after `onDestroyView` has unbound the views and set these
            // fields to null, so it is dropped in that case.
            if (llTop == null || tvError == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    Log.e("获取服务费界面信息", msg.obj.toString());
                    GetServicePay getServicePay = new Gson().fromJson(msg.obj.toString(), GetServicePay.class);
                    // Code 0 is success: the detail block is shown and the error text hidden. Any
                    // other code hides the block and shows the server's message instead.
                    if (getServicePay.getCode() == 0) {
                        llTop.setVisibility(View.VISIBLE);
                        tvBcyfje.setText(getServicePay.getData().getPrice());
                        tvBankAccount.setText(getServicePay.getData().getCompany_account() + "");
                        tvBili.setText(getServicePay.getData().getRate());
                        tvCompanyAccountName.setText(getServicePay.getData().getCompany_name());
                        tvOpeningBank.setText(getServicePay.getData().getCompany_address());
                        tvZongjia.setText(getServicePay.getData().getPrice_all());
                        tvError.setVisibility(View.GONE);
                    } else {
                        llTop.setVisibility(View.GONE);
                        tvError.setText(getServicePay.getMsg());
                        tvError.setVisibility(View.VISIBLE);
                    }
                    break;
                //如果请求失败，提示加载失败
                case 2:
                    llTop.setVisibility(View.GONE);
                    tvError.setText(R.string.network_disconnected);
                    tvError.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Fires when the status-16 dialog is dismissed. It restarts the indicator activity at status
     * and tag 17, carries over `boadcastid` (default 1), and finishes the current activity so the
     * old status-16 screen is not left behind.
     */
    TeamDialogDismissListener listener = new TeamDialogDismissListener() {
        @Override
        public void onDismissListener(int tag) {
            Intent intent = new Intent(getActivity(), IndicatorActivityTest.class);
            intent.putExtra("boadcastid", getActivity().getIntent().getIntExtra("boadcastid", 1));
            intent.putExtra("status", 17);
            intent.putExtra("tag", 17);
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    };

    /**
     * Receives the commit result with the same `what` values as `mHandler`.
     */
    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The "submitting" dialog opened by commit is dismissed first, so it closes whatever
            // the outcome.
            LoadDialog.dismiss(getActivity());
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    Log.e("支付服务费", msg.obj.toString());
                    Judge review = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    if (review != null) {
                        // Code 0 means the submission was accepted for review, and the screen
                        // closes. Otherwise the server message is shown and the form stays filled
                        // in, so the user can retry.
                        if (review.getCode() == 0) {
                            ToastUtil.showToast("提交成功,请等待审核!");
                            getActivity().finish();
                        } else {
                            ToastUtil.showToast(review.getMsg());
                        }
                    }
                    break;
                case 2:
                    //提交失败提示
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound view fields to null; the handler guards rely on this.
        unbinder.unbind();
    }

    @OnClick({R.id.image_upload, R.id.btn_commit, R.id.tv_preview, R.id.image_time_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_time_select:
                Calendar calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                // `Calendar` months are zero-based, and `DatePickerDialog` takes and returns that
                // same form.
                new DatePickerDialog(
                        getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                // `++month` turns the zero-based month into a calendar month.
                                // Parts are not zero-padded: month value 2 and day 5 give "-3-5"
                                // after the year.
                                String time = year + "-" + (++month) + "-" + day;
                                etCashFlowTime.setText(time);
                            }
                        },
                        year,
                        month,
                        day
                ).show();
                break;
            case R.id.tv_preview:
                PreViewPicDiaLog picDiaLog = new PreViewPicDiaLog(getActivity(), R.style.MyDialog, uri);
                picDiaLog.show();
                break;
            case R.id.image_upload:
                toSelectorPic();
                break;
            // Checks run in order time, company name, image. The first empty one shows a toast and
            // returns before any request is sent. Values are put into the map only after their own
            // check passes.
            case R.id.btn_commit:
                String time = etCashFlowTime.getText().toString();
                String company_name = etCompanyName.getText().toString();
                Map<String, String> map = SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity());
                if (TextUtils.isEmpty(time)) {
                    ToastUtil.showToast(getString(R.string.please_input) + getString(R.string.Play_with_time));
                    return;
                }
                map.put("time", time);
                if (TextUtils.isEmpty(company_name)) {
                    ToastUtil.showToast(getString(R.string.please_input) + getString(R.string.company_name));
                    return;
                }
                map.put("company", company_name);
                if (TextUtils.isEmpty(uri)) {
                    ToastUtil.showToast(getString(R.string.Please_select_upload_images));
                    return;
                }
                // The chosen file path is converted to a Base64 string and sent under "img".
                String baseImg = Utils.bitmapToBase64(uri);
                map.put("img", baseImg);
                LoadDialog.show(getActivity(), "提交中");
                Http.POST(sHandler, Url.service_pay, map, null);
                break;
        }
    }

    /**
     * Opens the photo picker in single-select mode with a camera option. The result comes back to
     * `onActivityResult` under `REQUEST_CAMERA_CODE`.
     */
    private void toSelectorPic() {
        /**
         * 打开相册（单选）
         */
        PhotoPickerIntent intent = new PhotoPickerIntent(getActivity());
        intent.setSelectModel(SelectModel.SINGLE);
        intent.setMaxTotal(1);
        intent.setShowCarema(true); // 是否显示拍照
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so an earlier `uri` stays in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    mSelectPath = data.getStringArrayListExtra("select_result");
                    // Only the first path is used, since the picker allows one image.
                    uri = mSelectPath.get(0);
                    //显示预览按钮
                    if (uri != null) {
                        tvPreview.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }
}
