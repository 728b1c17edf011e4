/*
 * Lets a user read an intent agreement as a PDF and accept or refuse it. Each `onStart` checks the
 * `roleType` extra. Role 2 swaps in `RoadShowSeeAgreeStatusFragment`; otherwise it posts the token
 * and `boadcastid` to fetch the agreement. `mHandler` starts a download of the returned URL
 * through `DownLoadManger`, which reports back to `onDownloadStateChanged`, where the file is
 * loaded into the PDF view. It also hides the controls when the status is already signed or
 * refused. The agree and refuse buttons post status 1 or 2, each with its own `SHandler`. A
 * successful agree opens a team dialog whose dismiss listener starts the next activity; a
 * successful refuse closes the screen.
 */
package com.alnelix.htq.fragment.indicator.signagree;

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
import com.alnelix.htq.bean.IntentLetter;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.callback.DownloadObserver;
import com.alnelix.htq.callback.TeamDialogDismissListener;
import com.alnelix.htq.tools.DownLoadManger;
import com.alnelix.htq.tools.FileUtils;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.IsNessTeamDialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 签订意向协议界面
 *
 */
public class SignAnAgreementFragment extends Fragment implements DownloadObserver {
    Unbinder unbinder;

    public static SignAnAgreementFragment instance = null;

    /**
     * Returns the stored `instance` when one is set; otherwise a new fragment is built on each
     * call and is not stored.
     */
    public static SignAnAgreementFragment getInstance() {
        if (instance == null) {
            return new SignAnAgreementFragment();
        }
        return instance;
    }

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
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.tv_dqd)
    TextView tvDqd;
    @BindView(R.id.tv_isrefuse)
    TextView tvIsrefuse;

    private IsNessTeamDialog isNessTeamDialog;
    /**
     * Used both as the download's file name and, with ".pdf", as the path read back in
     * `onDownloadStateChanged`, so the two must stay in step.
     */
    String name = "意向协议";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_indicator_signanagreement, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every `onStart`, so returning to this screen registers the checkbox listener
        // again and sends the fetch, with its download, again.
        initViews();
    }

    private void initViews() {
        // The agree button's enabled state follows the checkbox; until the first change it keeps
        // whatever the layout set.
        cbIsagree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    btnAgree.setEnabled(true);
                } else {
                    btnAgree.setEnabled(false);
                }
            }
        });
        //获取意向协议
        int roleType = getActivity().getIntent().getIntExtra("roleType", 0);
        // `roleType` is 0 when the extra is missing. Only 2 replaces this fragment in
        // `layout_frame` with the read-only status view, and then no fetch is sent.
        if (roleType == 2) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame, new RoadShowSeeAgreeStatusFragment()).commit();
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("token", SharedPreferencesUtils.getUserInfo(getActivity()).getData().getToken());
            // `boadcastid` defaults to 1 when the extra is absent and is sent as a decimal string,
            // e.g. 37 becomes "37".
            map.put("boadcastid", String.valueOf(getActivity().getIntent().getIntExtra("boadcastid", 1)));
            Http.POST(mHandler, Url.IntentLetter, map, null);

        }

    }

    /**
     * `TextUtils.isEmpty` is true for both null and "", so a missing URL shows the error text and
     * hides the PDF view instead of downloading.
     */
    private void down(String url) {
        if (!TextUtils.isEmpty(url)) {
            startDownLoad(url);
        } else {
            tvNull.setText(getString(R.string.Document_download_link_exception));
            wvAgreementWant.setVisibility(View.GONE);
        }
    }

    public void startDownLoad(String url) {
        // Passing this fragment as the observer routes the download result to
        // `onDownloadStateChanged`; `name` fixes the saved file's name.
        DownLoadManger.getInstance().down(getActivity(), url, this, name);
    }


    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops replies after `onDestroyView`, since `unbind` nulls the views.
            if (tvNull == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    Log.e("获取意向协议状态", msg.obj.toString());
                    IntentLetter intentLetter = new Gson().fromJson(msg.obj.toString(), IntentLetter.class);
                    if (intentLetter.getCode() == 0) {
                        // The download starts for every code-0 reply, whatever the status, so the
                        // document is shown even when already signed or refused.
                        down(intentLetter.getData().getUrl());
                        // Status 1 hides the agreement panel and shows the signed text. Status 2
                        // also hides the yes/no row and shows the refused text. Any other status,
                        // e.g. 0, leaves the controls in place for signing.
                        switch (intentLetter.getData().getStatus()) {
                            case 1:
                                llAgreement.setVisibility(View.GONE);
                                tvHaveSign.setVisibility(View.VISIBLE);

                                break;
                            case 2:
                                llAgreement.setVisibility(View.GONE);
                                llAgreeYesOrNo.setVisibility(View.GONE);
                                tvIsrefuse.setVisibility(View.VISIBLE);

                                break;
                        }
                    } else {
                        // On a non-zero code the server message replaces the content, and the
                        // checkbox and both buttons are hidden so no action can be sent.
                        tvNull.setText(intentLetter.getMsg());
                        tvNull.setVisibility(View.VISIBLE);
                        btnAgree.setVisibility(View.GONE);
                        btnNoAgree.setVisibility(View.GONE);
                        cbIsagree.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    getActivity().finish();
                    break;
            }
        }
    };

    @OnClick({R.id.btn_agree, R.id.btn_no_agree, R.id.tv_have_Sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Agree and refuse send the same request and differ only in `status`, 1 or 2. A new
            // `SHandler` per request remembers which one was sent, so its reply can be handled
            // apart.
            case R.id.btn_agree:
                Map<String, String> map = new HashMap<>();
                map.put("token", SharedPreferencesUtils.getUserInfo(getActivity()).getData().getToken());
                map.put("boadcastid", String.valueOf(getActivity().getIntent().getIntExtra("boadcastid", 1)));
                map.put("status", String.valueOf(1));
                Http.POST(new SHandler(1), Url.intent_letter_status, map, null);
                break;
            case R.id.btn_no_agree:
                Map<String, String> map1 = new HashMap<>();
                map1.put("token", SharedPreferencesUtils.getUserInfo(getActivity()).getData().getToken());
                map1.put("boadcastid", String.valueOf(getActivity().getIntent().getIntExtra("boadcastid", 1)));
                map1.put("status", String.valueOf(2));
                Http.POST(new SHandler(2), Url.intent_letter_status, map1, null);
                break;
        }
    }

    class SHandler extends Handler {

        /**
         * The status this handler's request sent: 1 for agree, 2 for refuse.
         */
        int type;

        public SHandler(int i) {
            this.type = i;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("操作意向协议", msg.obj.toString());
                    Judge judge = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    // Gson returns null for an empty body, and then the reply is ignored.
                    if (null != judge) {
                        if (judge.getCode() == 0) {
                            // After a successful agree, the screen switches to the signed state
                            // and opens the team dialog for the same `boadcastid`. After a refuse,
                            // a toast is shown and the activity closes.
                            if (type == 1) {
                                llAgreement.setVisibility(View.GONE);
                                tvHaveSign.setVisibility(View.VISIBLE);
                                isNessTeamDialog = new IsNessTeamDialog(getActivity(), R.style.MyDialog, String.valueOf(getActivity().getIntent().getIntExtra("boadcastid", 1)), listener);
                                isNessTeamDialog.show();
                            } else {
                                ToastUtil.showToast("已拒绝签订意向协议");
                                getActivity().finish();
                            }
                        } else {
                            ToastUtil.showToast(judge.getMsg());
                        }
                    }
                    break;
                case 2:
                    // Unlike a failed fetch, a failed agree or refuse only shows a toast and keeps
                    // the screen open, so the user can retry.
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    }

    /**
     * On dismiss, opens `IndicatorActivityTest` for the same `boadcastid` and closes this
     * activity. `which` 1 sets `status` and `tag` to 4, `which` 2 sets both to 14, and any other
     * value sends neither extra.
     */
    TeamDialogDismissListener listener = new TeamDialogDismissListener() {
        @Override
        public void onDismissListener(int which) {
            Intent intent = new Intent(getActivity(), IndicatorActivityTest.class);
            intent.putExtra("boadcastid", getActivity().getIntent().getIntExtra("boadcastid", 1));
            switch (which) {
                case 1:
                    intent.putExtra("status", 4);
                    intent.putExtra("tag", 4);
                    break;
                case 2:
                    intent.putExtra("tag", 14);
                    intent.putExtra("status", 14);
                    break;
            }
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    };

    @Override
    public void onDownloadStateChanged(DownLoadManger downloadManger, String msg) {
        // Only the exact message "DownLoad Success" loads the file. The null check skips it when
        // the download ends after the view was unbound, since `unbind` nulls `wvAgreementWant`.
        if (msg.equals("DownLoad Success") && wvAgreementWant != null) {
            tvNull.setVisibility(View.GONE);
            // `down` may have hidden this view when the URL was empty; a finished download makes
            // it visible again and hides the error text.
            wvAgreementWant.setVisibility(View.VISIBLE);
            wvAgreementWant.setVisibility(View.VISIBLE);
            // The path must match name + ".pdf" from the download. The later defaultPage(0)
            // replaces the earlier defaultPage(1).
            wvAgreementWant.fromFile(new File(FileUtils.getDownloadDir().getAbsolutePath(), name + ".pdf").getAbsoluteFile()).defaultPage(1).enableSwipe(true).enableSwipe(true).swipeHorizontal(false).enableDoubletap(true).defaultPage(0).enableAnnotationRendering(false).password(null).scrollHandle(null).enableAntialiasing(true).spacing(10).load();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the handlers and the download callback check before
        // touching the UI.
        unbinder.unbind();
    }


}
