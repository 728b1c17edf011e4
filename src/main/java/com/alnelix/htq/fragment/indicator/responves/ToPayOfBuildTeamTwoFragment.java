/*
 * Shows the second-installment payment details for a team build fee and takes the user's proof of
 * payment. Each onStart posts the token and room map to Url.get_group_pay_second, and sHandler
 * either fills the amount and bank labels inside reHave or shows tvNull. The user enters a company
 * name, picks a date in a DatePickerDialog and chooses one image through the photo picker, whose
 * path comes back through onActivityResult into uri. A commit click checks these three inputs,
 * shows a loading dialog, disables the button and posts them to Url.group_pay_second. mHandler
 * then restores the UI, and on code 0 it finishes the activity.
 */
package com.alnelix.htq.fragment.indicator.responves;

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

/*
 * desc ：支付团队组建费（第二期）
 */
public class ToPayOfBuildTeamTwoFragment extends Fragment {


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
    Unbinder unbinder;
    /**
     * year, month and day are refilled with today's date each time the picker opens, so the dialog
     * always starts at the current date rather than at the last choice.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Only the first entry is used, matching the picker's single-select mode.
     */
    private ArrayList<String> mSelectPath;//选择文件的路径集合
    private String uri;//图片路径
    /**
     * Matched in onActivityResult so that results of any other request are ignored.
     */
    private static final int REQUEST_CAMERA_CODE = 10;//选择图片的请求码

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_topay_of_build_team_two, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including the return from the photo picker activity, so the payment
        // details are fetched again each time.
        initDatas();
    }

    //请求网络获取初始数据
    private void initDatas() {
        // The stored token and room map is the whole request body for the initial fetch.
        Map<String, String> haveTokenAndRoomIdMap = SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity());
        Http.POST(sHandler, Url.get_group_pay_second, haveTokenAndRoomIdMap, null);
    }

    private void commit(String comName, String completedTime, String imgUri) {
        Map<String, String> haveTokenAndRoomIdMap = SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity());
        // The keys company, time and img make up the submission. The image is sent as whatever
        // Utils.bitmapToBase64 returns for the chosen file path.
        haveTokenAndRoomIdMap.put("company", comName);
        haveTokenAndRoomIdMap.put("time", completedTime);
        haveTokenAndRoomIdMap.put("img", Utils.bitmapToBase64(imgUri));
        Http.POST(mHandler, Url.group_pay_second, haveTokenAndRoomIdMap, null);
    }

    /**
     * Handles the reply to the initial fetch: what 1 carries the JSON text in msg.obj, and what 2
     * is the disconnected case.
     */
    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // reHave becomes null once unbind runs in onDestroyView, so a reply that arrives after
            // the view is gone is dropped instead of touching cleared fields.
            if (reHave == null) {
                return;
            }
            switch (msg.what) {
                case 1://获取初始数据
                    Log.e("获取支付团队组建二期付款信息", msg.obj.toString());
                    Gson gson = new Gson();
                    GetGroupPayFirst bean = gson.fromJson(msg.obj.toString(), GetGroupPayFirst.class);
                    // Code 0 shows the details block and hides tvNull. Any other code, and the
                    // offline case below, do the opposite, so only one of the two is visible after
                    // each reply.
                    if (bean.getCode() == 0) {//有关联数据
                        reHave.setVisibility(View.VISIBLE);
                        tvNull.setVisibility(View.GONE);
                        //赋值
                        tvZongjia.setText(bean.getData().getPrice_all());//本次缴费基数
                        tvBili.setText(bean.getData().getRate());//本次缴费比例
                        tvBcyfje.setText(bean.getData().getPrice());//本次缴费金额
                        tvBankAccount.setText(bean.getData().getCompany_account());//银行账户
                        tvCompanyAccountName.setText(bean.getData().getCompany_name());//账户名称
                        tvOpeningBank.setText(bean.getData().getCompany_address());//开户行
                    } else {//无关联数据
                        reHave.setVisibility(View.GONE);
                        tvNull.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    //断网
                    reHave.setVisibility(View.GONE);
                    tvNull.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    /**
     * Handles the commit reply, with the same meaning for what 1 and 2 as in sHandler.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The dialog is dismissed and the button re-enabled before the result is read. Every
            // reply (success, server error or offline) arriving while attached undoes what the
            // commit click set up.
            LoadDialog.dismiss(getActivity());
            // getString and finish below need an attached activity, so a detached fragment stops
            // here.
            if (getActivity() == null) {
                return;
            }
            if (btnCommit != null) {
                btnCommit.setEnabled(true);
            }
            switch (msg.what) {
                case 1:
                    Log.e("支付组建团队第二期费用", msg.obj.toString());
                    Gson gson = new Gson();
                    Judge bean = gson.fromJson(msg.obj.toString(), Judge.class);
                    // On code 0 the host activity is finished, closing this screen. Otherwise the
                    // server's msg is shown, and the user can retry because the button has already
                    // been re-enabled.
                    if (bean.getCode() == 0) {
                        //提交成功
                        ToastUtil.showToast("提交成功,请等待FA审核通知。");
                        getActivity().finish();
                    } else {
                        ToastUtil.showToast(bean.getMsg());
                    }
                    break;
                case 2:
                    //断网
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    @OnClick({R.id.image_upload, R.id.btn_commit, R.id.tv_preview, R.id.image_time_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_time_select://时间的选择
                // 获取当前年月日
                Calendar calendar = Calendar.getInstance();
                // Calendar months are zero-based, as are DatePickerDialog's, so these raw values
                // can be passed straight in.
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // Converts the zero-based month for display: picking the third month gives
                        // i1 = 2, which becomes 3, and the text reads year-3-day with no zero
                        // padding.
                        i1 += 1;
                        etCashFlowTime.setText(i + "-" + i1 + "-" + i2);
                    }
                }, year, month, day).show();
                break;
            case R.id.tv_preview://预览图
                // Previews the image at uri, the path last returned by the picker.
                PreViewPicDiaLog dialog = new PreViewPicDiaLog(getActivity(), R.style.MyDialog, uri);
                dialog.show();
                break;
            case R.id.image_upload://点击上传图片
                toSelectorPic();
                break;
            case R.id.btn_commit://提交
                String comName = etCompanyName.getText().toString();
                String completedTime = etCashFlowTime.getText().toString();
                // Inputs are checked in the order company name, date, image. The first empty one
                // shows its own toast and stops the commit.
                if (TextUtils.isEmpty(comName)) {
                    ToastUtil.showToast(getString(R.string.please_input) + getString(R.string.company_name));
                    return;
                }
                if (TextUtils.isEmpty(completedTime)) {
                    ToastUtil.showToast(getString(R.string.please_input) + getString(R.string.Play_with_time));
                    return;
                }
                if (TextUtils.isEmpty(uri)) {
                    ToastUtil.showToast(getString(R.string.Please_select_upload_images));
                    return;
                }
                // The dialog and the disabled button block a second submission until mHandler
                // dismisses the dialog and re-enables the button on any reply.
                LoadDialog.show(getActivity(),"提交中");
                btnCommit.setEnabled(false);
                commit(comName, completedTime, uri);
                break;
        }
    }

    /**
     * 打开图片选择器选择图片
     */
    private void toSelectorPic() {
        PhotoPickerIntent intent = new PhotoPickerIntent(getActivity());
        // Single-select mode with a camera option. The result arrives in onActivityResult under
        // REQUEST_CAMERA_CODE.
        intent.setSelectModel(SelectModel.SINGLE);
        intent.setShowCarema(true);
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    /**
     * 返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA_CODE) {
                // The picker returns its selection under "select_result". In single mode the first
                // entry is the chosen file, and that path becomes uri for both the preview and the
                // commit.
                mSelectPath = data.getStringArrayListExtra("select_result");
                uri = mSelectPath.get(0);
                // Only a non-null path reveals the preview link.
                if (uri != null) {
                    tvPreview.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view and detaches the click listeners; the handlers' null checks rely
        // on this.
        unbinder.unbind();
    }
}
