/*
 * Runs the first-installment payment screen for building a team. On creation it sets the host
 * activity's title and posts a request whose reply, through sHandler, either fills the totals and
 * the company bank account or shows the server's message. The user types a company name, picks a
 * date, and picks one image with the photo picker, whose path comes back through onActivityResult.
 * btn_commit checks the three inputs, then shows a loading dialog, disables itself and posts them
 * with the image as Base64 text. mHandler undoes the dialog and button, then closes the activity
 * on success or shows the error.
 */
package com.alnelix.htq.fragment.indicator.buildteam;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.GetGroupPayFirst;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.LoadDialog;
import com.alnelix.htq.view.PreViewPicDiaLog;
import com.google.gson.Gson;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

/**
 * 组建团队，一期付款
 */
public class ToPayOfBuildTeamOneFragment extends Fragment {


    /**
     * Request code for the photo picker; onActivityResult handles only results that carry it.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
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
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Returned by ButterKnife.bind in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.re_have)
    RelativeLayout reHave;

    /**
     * Filled from the picker's "select_result" list; only its first entry is used.
     */
    private ArrayList<String> mSelectPath;
    /**
     * Path of the chosen image; null until the picker returns one, and required by btn_commit, the
     * preview dialog and bitmapToBase64.
     */
    private String uri;
    /**
     * year, month and day are reset to today each time the date picker opens, and month is
     * zero-based as Calendar.MONTH gives it.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Receives the reply to the payment-info request: what 1 carries JSON text in obj, and what 2
     * means the network failed.
     */
    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取支付团队组建一期付款信息", msg.obj.toString());
                    GetGroupPayFirst getGroupPayFirst = new Gson().fromJson(msg.obj.toString(), GetGroupPayFirst.class);
                    // Code 0 shows the info block and hides tvNull; any other code hides the block
                    // and shows the server's msg in tvNull.
                    if (getGroupPayFirst.getCode()==0){
                        reHave.setVisibility(View.VISIBLE);
                        tvNull.setVisibility(View.GONE);
                        tvZongjia.setText(getGroupPayFirst.getData().getPrice_all());
                        tvBili.setText(getGroupPayFirst.getData().getRate());
                        tvBcyfje.setText(getGroupPayFirst.getData().getPrice());
                        tvBankAccount.setText(getGroupPayFirst.getData().getCompany_account());
                        tvCompanyAccountName.setText(getGroupPayFirst.getData().getCompany_name());
                        tvOpeningBank.setText(getGroupPayFirst.getData().getCompany_address());
                    }else {
                        tvNull.setText(getGroupPayFirst.getMsg());
                        reHave.setVisibility(View.GONE);
                        tvNull.setVisibility(View.VISIBLE);
                    }
                    break;
                // A network failure leaves the same empty-state layout as a server error, but with
                // the disconnected text.
                case 2:
                    tvNull.setText(R.string.network_disconnected);
                    reHave.setVisibility(View.GONE);
                    tvNull.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    /**
     * Receives the reply to the payment submit; every reply, success or failure, ends the loading
     * state started by btn_commit.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs before the attachment check so the dialog is dismissed even when the fragment
            // has left its activity.
            LoadDialog.dismiss(getActivity());
            // Without an activity, finish and getString below could not run, so nothing further is
            // done.
            if (getActivity() == null) {
                return;
            }
            // Enabled again for every reply so a failed submit can be retried; on success the
            // activity finishes anyway.
            btnCommit.setEnabled(true);
            switch (msg.what) {
                case 1:
                    Log.e("支付组建团队第一期费用", msg.obj.toString());
                    Judge judge = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    // Only code 0 counts as paid; the screen then closes after a toast that says
                    // payment must still be confirmed.
                    if (judge.getCode()==0){
                        ToastUtil.showToast("支付成功,请等待确认");
                        getActivity().finish();
                    }else {
                        ToastUtil.showToast(judge.getMsg());
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topay_of_build_team_one, container, false);
        // Views are bound before initDatas sends the request, so they exist when sHandler writes
        // the reply into them.
        unbinder = ButterKnife.bind(this, view);
        initDatas();
        return view;
    }

    private void initDatas() {
        // Requires the host activity's layout to have a view with id titlemsg.
        TextView tv_main_title = getActivity().findViewById(R.id.titlemsg);
        tv_main_title.setText(getActivity().getString(R.string.build_team));
        Map<String, String> map = SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity());
        // The reply is delivered to sHandler, which fills or empties the screen.
        Http.POST(sHandler, Url.get_group_pay_first, map, null);
    }

    /**
     * Adds "company", "time" and "img" to the base map, with img holding the file at uri encoded
     * as Base64 text; the reply goes to mHandler.
     */
    private void commit(String companyname, String time, String uri) {
        Map<String, String> map = SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity());
        map.put("company", companyname);
        map.put("time", time);
        map.put("img", Utils.bitmapToBase64(uri));
        Http.POST(mHandler, Url.group_pay_first, map, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or from a cancelled pick, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CAMERA_CODE) {
            mSelectPath = data.getStringArrayListExtra("select_result");
            // Picker runs in single-select mode, so only the first path matters.
            uri = mSelectPath.get(0);
            // The preview link appears once an image is chosen and is never hidden again by this
            // code.
            if (uri != null) {
                tvPreview.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One handler serves four views, which the binding class wires to it through debouncing
     * listeners.
     */
    @OnClick({R.id.updata_card, R.id.tv_preview, R.id.btn_commit, R.id.image_time_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The picker always opens at today's date, not at a date the user chose before.
            case R.id.image_time_select:
                // 日期选择框默认显示今天
                Calendar calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // The picker's month is zero-based, so one is added, and nothing is
                        // zero-padded: month index 2 with day 5 gives year-3-5.
                        String date = i + "-" + (i1 + 1) + "-" + i2;
                        etCashFlowTime.setText(date);
                    }
                }, year, month, day).show();
                break;
            case R.id.updata_card:
                toSelectorPic();
                break;
            case R.id.tv_preview:
                PreViewPicDiaLog preViewPicDiaLog = new PreViewPicDiaLog(getActivity(), R.style.MyDialog, uri);
                preViewPicDiaLog.show();
                break;
            // Checks run in order company name, time, image; the first empty one shows its toast
            // and stops the submit.
            case R.id.btn_commit:
                String companyname = etCompanyName.getText().toString();
                String time = etCashFlowTime.getText().toString();
                if (TextUtils.isEmpty(companyname)){
                    ToastUtil.showToast(getString(R.string.please_input)+getString(R.string.company_name));
                    return;
                }
                if (TextUtils.isEmpty(time)){
                    ToastUtil.showToast(getString(R.string.please_input)+getString(R.string.Play_with_time));
                    return;
                }
                if (TextUtils.isEmpty(uri)){
                    ToastUtil.showToast(getString(R.string.Please_select_upload_images));
                    return;
                }
                // The dialog and the disabled button block a second submit until mHandler receives
                // a reply.
                LoadDialog.show(getActivity());
                btnCommit.setEnabled(false);
                commit(companyname,time,uri);
                break;
        }
    }

    /**
     * 跳转到图库选择照片
     */
    private void toSelectorPic() {
        // Allows one image and offers the camera as a source as well.
        PhotoPickerIntent intent = new PhotoPickerIntent(getActivity());
        intent.setSelectModel(SelectModel.SINGLE);
        intent.setShowCarema(true);
        // Started from the fragment, not the activity, so the result reaches this fragment's
        // onActivityResult.
        this.startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }
}
