/*
 * Shows the advisory agreement to the user and records whether they accept it. On view creation it
 * sets the activity title and, unless the intent's roleType is 2, ties the agree button to the
 * checkbox and posts the token and boadcastid to the agreement endpoint. mHandler reads the reply:
 * when an agreement is present it starts a PDF download through DownLoadManger, with this fragment
 * as observer, and adjusts the controls for the recorded status; otherwise it shows a waiting
 * message. Download progress comes back through onDownloadStateChanged, which opens the file once
 * the download reports success. Accepting posts the same two values, and on success the parent
 * fragment swaps in the payment step.
 */
package com.alnelix.htq.fragment.indicator.buildteam;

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
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.EmployProtocal;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.bean.ShowIntentLetter;
import com.alnelix.htq.callback.DownloadObserver;
import com.alnelix.htq.fragment.indicator.BuildTeamFragment;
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

public class SignAconsultancyFragment extends Fragment implements DownloadObserver {
    Unbinder unbinder;
    @BindView(R.id.wv_agreement_want)
    PDFView wvAgreementWant;
    @BindView(R.id.cb_isagree)
    CheckBox cbIsagree;
    @BindView(R.id.btn_no_agree)
    Button btnNoAgree;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.ll_agree_yes_or_no)
    LinearLayout llAgreeYesOrNo;
    @BindView(R.id.ll_agreement)
    RelativeLayout llAgreement;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.ll_text_null)
    LinearLayout llTextNull;
    @BindView(R.id.ll_black_agreement)
    LinearLayout llBlackAgreement;
    @BindView(R.id.tv_isrefuse)
    TextView tvIsrefuse;
    @BindView(R.id.tv_have_Sign)
    TextView tvHaveSign;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.re_one)
    RelativeLayout reOne;
    private IsNessTeamDialog isNessTeamDialog;
    public static SignAconsultancyFragment instance;

    /**
     * While instance is null, each call returns a new instance, and that instance is not
     * stored in instance.
     */
    public static SignAconsultancyFragment getInstance() {
        if (instance == null) return new SignAconsultancyFragment();
        else return instance;

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_indicator_signaconsultancy, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();

        return view;
    }


    /**
     * Needs the host activity to have a titlemsg view. Missing roleType and boadcastid extras are
     * read as 0 and 1.
     */
    private void initViews() {
        TextView title = getActivity().findViewById(R.id.titlemsg);
        title.setText("签订顾问协议");
        int roleType = getActivity().getIntent().getIntExtra("roleType", 0);
        // Role 2 gets no agreement view and sends no request. Every other value, including the
        // default 0, takes the signing path.
        if (roleType == 2) {
            llTextNull.setVisibility(View.GONE);
            wvAgreementWant.setVisibility(View.GONE);
            llAgreement.setVisibility(View.GONE);
            llAgreeYesOrNo.setVisibility(View.GONE);
        } else {
            // Each time the box changes, the agree button is enabled or disabled to match it.
            cbIsagree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                    if (b) {
                        btnAgree.setEnabled(true);
                    } else {
                        btnAgree.setEnabled(false);
                    }

                }
            });
            Map<String,String> map=new HashMap<>();
            // The token comes from the stored user info. The same two fields are sent again when
            // the user accepts.
            map.put("token",SharedPreferencesUtils.getUserInfo(getActivity()).getData().getToken());
            map.put("boadcastid",String.valueOf(getActivity().getIntent().getIntExtra("boadcastid", 1)));
            Http.POST(mHandler,Url.get_employ_protocal,map,null);
        }


    }

    /**
     * The same name is passed to DownLoadManger and used by pdfShow, which opens name + ".pdf" in
     * FileUtils' download directory.
     */
    String name="顾问协议";
    /**
     * Shows a loading label first. It then either hands the url to the download or, for a null or
     * empty url, shows the no-agreement text instead of the viewer.
     */
    private void down(String url) {
        tvNull.setText("Loading...");
        if (!TextUtils.isEmpty(url)) {
            startDownLoad(url);
        } else {
            tvNull.setText(getString(R.string.signtancy_null));
            llTextNull.setVisibility(View.VISIBLE);
            wvAgreementWant.setVisibility(View.GONE);
            wvAgreementWant.setVisibility(View.GONE);
        }
    }

    /**
     * Progress is reported back through onDownloadStateChanged because this fragment is passed in
     * as the observer.
     */
    public void startDownLoad(String url) {

        DownLoadManger.getInstance().down(getActivity(), url, this,name);
    }


    /**
     * Tapping the empty-state area does nothing. Declining only closes the activity and sends
     * nothing to the server.
     */
    @OnClick({R.id.btn_no_agree, R.id.btn_agree, R.id.ll_text_null})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_text_null:
                break;
            case R.id.btn_no_agree:
                getActivity().finish();
                break;
            case R.id.btn_agree:
                Map<String,String> map=new HashMap<>();
                map.put("token",SharedPreferencesUtils.getUserInfo(getActivity()).getData().getToken());
                map.put("boadcastid",String.valueOf(getActivity().getIntent().getIntExtra("boadcastid", 1)));
                Http.POST(sHandler,Url.agree_employ_protocal,map,null);
                break;
        }
    }

    /**
     * what 1 carries the response body and what 2 a lost connection. A reply counts as having an
     * agreement only when it parses, has code 0 and has has_protocal 1; anything else shows the
     * waiting text and hides reOne.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取顾问协议状态", msg.obj.toString());

                    EmployProtocal employProtocal = new Gson().fromJson(msg.obj.toString(), EmployProtocal.class);
                    if (employProtocal != null && employProtocal.getCode() == 0
                            && employProtocal.getData().getHas_protocal() == 1) {
                        // The PDF is fetched for every status, so a signed or refused agreement
                        // can still be read; the status only changes the controls around it.
                        down(employProtocal.getData().getUrl());
                        // Status 1 hides the agreement controls and shows the signed note. Status
                        // 2 locks both buttons and the checkbox and shows the refusal. Any other
                        // value leaves the controls usable.
                        switch (employProtocal.getData().getStatus()) {
                            case 1://已同意
                                llAgreement.setVisibility(View.GONE);
                                tvHaveSign.setVisibility(View.VISIBLE);
                                break;
                            case 2://未同意
                                tvIsrefuse.setVisibility(View.VISIBLE);
                                btnAgree.setEnabled(false);
                                btnNoAgree.setEnabled(false);
                                cbIsagree.setClickable(false);
                                break;
                        }
                    } else {
                        llTextNull.setVisibility(View.VISIBLE);
                        tvWait.setVisibility(View.VISIBLE);
                        reOne.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    // getString needs the attached activity, so the toast is skipped once the
                    // fragment has been detached.
                    if (getActivity() != null) {
                        ToastUtil.showToast(getString(R.string.network_disconnected));
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Handles the accept reply. A null parse result is ignored without any message.
     */
    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The fragment may have left its parent when the reply arrives.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    Log.e("同意顾问协议",msg.obj.toString());
                    Judge jude = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    if (jude != null) {
                        // On code 0 the parent must be a BuildTeamFragment whose child manager has
                        // a frame_tr container, which is replaced with
                        // ToPayOfBuildTeamOneFragment. Any other parent type fails the cast.
                        if (jude.getCode() == 0) {
                            ((BuildTeamFragment)getParentFragment()).getChildFragmentManager().beginTransaction().replace(R.id.frame_tr, new ToPayOfBuildTeamOneFragment()).commit();
                        } else {
                            ToastUtil.showToast(jude.getMsg());
                        }
                    }

                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
                default:
                    break;
            }
        }
    };
    Handler wHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("路演人查看顾问协议进度",msg.obj.toString());
                    ShowIntentLetter showIntentLetter = new Gson().fromJson(msg.obj.toString(), ShowIntentLetter.class);
                    if (showIntentLetter.getCode() == 0) {
                        switch (showIntentLetter.getData().getStatus()) {
                            case 0:
                                tvIsrefuse.setText(R.string.Not_signed);
                                break;
                            case 1:
                                tvIsrefuse.setText(R.string.Have_been_concluded);
                                break;
                            case 2:
                                tvIsrefuse.setText(R.string.core_dumped);
                                break;
                        }
                        down(showIntentLetter.getData().getUrl());

                    } else {
                        ToastUtil.showToast(showIntentLetter.getMsg());
                    }

                    break;
                case 2:
                    wvAgreementWant.setVisibility(View.GONE);
                    llAgreement.setVisibility(View.GONE);
                    llAgreeYesOrNo.setVisibility(View.GONE);
                    if (getActivity() != null) {
                        ToastUtil.showToast(getString(R.string.network_disconnected));
                    }
                    break;
                default:
                    break;
            }
        }
    };



    /**
     * Each state string is shown in tvNull as it arrives. Only the exact text "DownLoad Success"
     * opens the viewer, so any other final state leaves its text on screen.
     */
    @Override
    public void onDownloadStateChanged(DownLoadManger manger, String downState) {


            tvNull.setText(downState);
        if(downState.equals("DownLoad Success")){
            pdfShow();
        }
    }

    /**
     * Hides the loading texts and shows the viewer, then loads name + ".pdf" from the download
     * directory with vertical scrolling and double-tap enabled.
     */
    private void pdfShow(){
        llTextNull.setVisibility(View.GONE);
        tvNull.setVisibility(View.GONE);
        wvAgreementWant.setVisibility(View.VISIBLE);
        // In this builder the later call wins, so defaultPage(0) replaces defaultPage(1).
        wvAgreementWant.fromFile(new File(FileUtils.getDownloadDir().getAbsolutePath(), name + ".pdf").getAbsoluteFile())
                .defaultPage(1)
                .enableSwipe(true)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                // allows to specify password if the file is password protected
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(10)
                .load();
    }






    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
