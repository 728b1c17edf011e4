/*
 * Shows the merger agreement to the enterprise side and lets the user agree or refuse; the
 * road-show side is handed over to RoadShowSeeMergerStatusFragment. On each onStart, initViews
 * reads roleType from the activity intent and either replaces layout_frame or posts a fetch
 * request whose reply lands in mHandler. That reply starts a PDF download through DownLoadManger
 * with this fragment as observer, and it hides the choice controls when the agreement is already
 * signed or refused. onDownloadStateChanged loads the saved file into the PDF view. A button click
 * posts the choice with its own mHandler instance, which remembers which choice was made.
 */
package com.alnelix.htq.fragment.indicator.signmerger;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.alnelix.htq.bean.GetSignMerger;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.callback.DownloadObserver;
import com.alnelix.htq.callback.TeamDialogDismissListener;
import com.alnelix.htq.tools.DownLoadManger;
import com.alnelix.htq.tools.FileUtils;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.IsNessFinancingDialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

public class ToSignAMergerContractFragment extends Fragment implements DownloadObserver {
    @BindView(R.id.wv_agreement_want)
    PDFView wvAgreementWant;
    @BindView(R.id.cb_isagree)
    CheckBox cbIsagree;
    @BindView(R.id.ll_black_agreement)
    LinearLayout llBlackAgreement;
    @BindView(R.id.ll_agreement)
    RelativeLayout llAgreement;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_no_agree)
    Button btnNoAgree;
    @BindView(R.id.ll_agree_yes_or_no)
    LinearLayout llAgreeYesOrNo;
    @BindView(R.id.tv_have_Sign)
    TextView tvHaveSign;
    Unbinder unbinder;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    private IsNessFinancingDialog dialog;

    private FragmentManager manager;
    private FragmentTransaction transaction;
    /**
     * Passed to the download as its name, and later used with ".pdf" appended to find the saved
     * file, so both uses depend on this one value.
     */
    String name = "并购协议";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_indicator_signamerger_contract, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to the fragment sends the fetch again and sets the
        // checkbox listener again.
        initViews();
    }

    /*
     * 下载
     */
    private void down(String url) {
        // An empty or null url shows the merger_null text in llOne and hides the PDF view and both
        // control groups, so nothing can be agreed to.
        if (TextUtils.isEmpty(url)) {
            llOne.setVisibility(View.VISIBLE);
            tvNull.setText(getString(R.string.merger_null));
            wvAgreementWant.setVisibility(View.GONE);
            llAgreeYesOrNo.setVisibility(View.GONE);
            llAgreement.setVisibility(View.GONE);
        } else {
            startDownLoad(url);
        }
    }

    public void startDownLoad(String url) {
        // This fragment is passed as the observer, so state changes come back through
        // onDownloadStateChanged; name is passed along with it.
        DownLoadManger.getInstance().down(getActivity(), url, this, name);
    }

    private void initViews() {
        int roleType = getActivity().getIntent().getIntExtra("roleType", 0);
        getActivity().getIntent().getIntExtra("status", 1);
        manager = getActivity().getSupportFragmentManager();
        transaction = manager.beginTransaction();

        // roleType defaults to 0 when the extra is missing, so only an explicit 2 takes the
        // road-show path.
        if (roleType == 2) {
            //路演
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_frame, new RoadShowSeeMergerStatusFragment()).commit();
        } else {
            //企业
            cbIsagree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Agree can be pressed only while the checkbox is ticked; unticking it
                    // disables the button again.
                    if (isChecked) {
                        btnAgree.setEnabled(true);
                    } else {
                        btnAgree.setEnabled(false);
                    }
                }
            });
            //获取并购协议
            Http.POST(mHandler, Url.get_merge_contract, SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity()), null);
        }
        transaction.commit();
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取并购协议", msg.obj.toString());
                    GetSignMerger signMerger = new Gson().fromJson(msg.obj.toString(), GetSignMerger.class);
                    if (signMerger.getCode() == 0) {
                        if (signMerger != null) {
                            // A zero code starts the download before the status is checked, so the
                            // PDF is fetched even for a signed or refused agreement.
                            down(signMerger.getData().getUrl());
                            // Status 0, or any value other than 1 and 2, matches no case and
                            // leaves the agree and refuse controls visible.
                            switch (signMerger.getData().getStatus()) {
                                case 1://已签订
                                    tvHaveSign.setText("已签订");
                                    tvHaveSign.setVisibility(View.VISIBLE);
                                    llAgreeYesOrNo.setVisibility(View.GONE);
                                    llAgreement.setVisibility(View.GONE);
                                    break;
                                case 2://已拒绝
                                    tvHaveSign.setText("已拒绝");
                                    tvHaveSign.setVisibility(View.VISIBLE);
                                    llAgreeYesOrNo.setVisibility(View.GONE);
                                    llAgreement.setVisibility(View.GONE);

                                    break;
                            }
                        }
                    } else {
                        // A non-zero code shows llOne and the server's msg and hides the agreement
                        // controls.
                        llOne.setVisibility(View.VISIBLE);
                        llAgreement.setVisibility(View.GONE);
                        llAgreeYesOrNo.setVisibility(View.GONE);
                        ToastUtil.showToast(signMerger.getMsg());
                    }
                    break;
                case 2:
                    // What 2 only shows the network-disconnected toast; the layout stays as it
                    // was.
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }

    };

    @OnClick({R.id.btn_agree, R.id.btn_no_agree, R.id.tv_have_Sign})
    public void onViewClicked(View view) {
        // The choice is added to the token and room-id map as "status": 1 for agree, 2 for refuse.
        Map<String, String> tokenAndRoomIdMap = SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity());
        // tv_have_Sign is also routed here but has no case, so clicking it sends nothing.
        switch (view.getId()) {
            case R.id.btn_agree: //同意
                tokenAndRoomIdMap.put("status", String.valueOf(1));
                // Each request gets its own mHandler that carries the same value, so the reply
                // handler knows which choice it is confirming.
                Http.POST(new mHandler(1), Url.merge_contract_status, tokenAndRoomIdMap, null);
                break;
            case R.id.btn_no_agree://不同意
                tokenAndRoomIdMap.put("status", String.valueOf(2));
                Http.POST(new mHandler(2), Url.merge_contract_status, tokenAndRoomIdMap, null);
                break;
        }
    }

    //监听下载状态变化，更新UI
    @Override
    public void onDownloadStateChanged(DownLoadManger manger, String state) {
        // Every state string is shown in tvNull; only the exact text "DownLoad Success" reveals
        // the PDF view and hides llOne.
        tvNull.setText(state);
        if (state.equals("DownLoad Success")) {
            wvAgreementWant.setVisibility(View.VISIBLE);
            llOne.setVisibility(View.GONE);
            // Opens name plus ".pdf" in the download folder, so it must match the name passed to
            // DownLoadManger in startDownLoad.
            File file = new File(FileUtils.getDownloadDir().getAbsolutePath(), name + ".pdf");
            wvAgreementWant.fromFile(file.getAbsoluteFile())
                    .defaultPage(1)
                    .enableSwipe(true)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .enableAnnotationRendering(false)
                    .password(null)
                    .scrollHandle(null)
                    .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                    // spacing between pages in dp. To define spacing color, set view background
                    .spacing(10)
                    .load();
        }
    }

    /**
     * Handles the reply to a single agree or refuse request; status is fixed when the handler is
     * built and decides what a successful reply does.
     */
    class mHandler extends Handler {
        private int status;

        public mHandler(int status) {
            this.status = status;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("签订并购协议", msg.obj.toString());
                    Judge judge = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    if (judge.getCode() == 0) {
                        switch (status) {
                            case 1://同意签订
                                tvHaveSign.setVisibility(View.VISIBLE);
                                llAgreeYesOrNo.setVisibility(View.GONE);
                                llAgreement.setVisibility(View.GONE);
                                // Dismissing this dialog calls listener, which moves on to
                                // IndicatorActivityTest.
                                dialog = new IsNessFinancingDialog(getActivity(), R.style.MyDialog, listener);
                                dialog.show();
                                break;
                            case 2://拒绝签订
                                // A confirmed refusal closes the hosting activity.
                                getActivity().finish();
                                break;
                        }
                    } else {
                        // On a non-zero code only the server message is shown, and the controls
                        // stay as they were.
                        ToastUtil.showToast(judge.getMsg());
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }

    }

    TeamDialogDismissListener listener = new TeamDialogDismissListener() {
        @Override
        public void onDismissListener(int type) {
            // Passes on the incoming boadcastid (1 if it is absent) and sets tag and status to 17
            // for the next screen, then finishes this activity so going back does not return here.
            Intent intent = new Intent(getActivity(), IndicatorActivityTest.class);
            intent.putExtra("boadcastid", getActivity().getIntent().getIntExtra("boadcastid", 1));
            intent.putExtra("tag", 17);
            intent.putExtra("status", 17);
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
