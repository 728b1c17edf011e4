/*
 * Shows due-diligence progress. Each time the fragment starts, it asks the server for an overall
 * rate and five section rates, and draws them in a donut and five bars. For roles other than 2 it
 * also fetches the report, which decides whether the view-report link is shown. Two Handlers,
 * bound to the thread that creates the fragment, receive the replies and write into the bound
 * views and the shared fields list and getJzbg. onViewClicked reads those fields later, so a
 * section row or the report link acts only after its reply has arrived, unless the host intent
 * carries investigate_url, which sends rows to a web page instead.
 */
package com.alnelix.htq.fragment.indicator.responves;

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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.WebViewActivity;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.GetJzbg;
import com.alnelix.htq.bean.InvestigateProgress;
import com.alnelix.htq.fragment.indicator.ResponsibleInvestigationFragment;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.gson.Gson;

import java.util.List;

/**
 * 尽调进度
 */

public class AdjustmentingFragment extends Fragment {
    @BindView(R.id.tv_view_tune)
    TextView tvViewTune;
    @BindView(R.id.myCircleProgress)
    DonutProgress myCircleProgress;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.re_business)
    LinearLayout reBusiness;
    @BindView(R.id.tv_law)
    TextView tvLaw;
    @BindView(R.id.re_law)
    LinearLayout reLaw;
    @BindView(R.id.tv_finance)
    TextView tvFinance;
    @BindView(R.id.re_finance)
    LinearLayout reFinance;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.re_manpower_resource)
    LinearLayout reManpowerResource;
    @BindView(R.id.tv_others)
    TextView tvOthers;
    @BindView(R.id.re_others)
    LinearLayout reOthers;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; a second unbind
     * call throws.
     */
    Unbinder unbinder;
    @BindView(R.id.pb_business)
    ProgressBar pbBusiness;
    @BindView(R.id.pb_finance)
    ProgressBar pbFinance;
    @BindView(R.id.pb_law)
    ProgressBar pbLaw;
    @BindView(R.id.pb_manpower_resource)
    ProgressBar pbManpowerResource;
    @BindView(R.id.pb_others)
    ProgressBar pbOthers;
    /**
     * Section entries from the last progress reply, indexed 0 business, 1 finance, 2 law, 3
     * manpower, 4 others; stays null until that reply arrives, and onViewClicked uses that null to
     * ignore row taps.
     */
    private List<InvestigateProgress.DataBean.ListBean> list;
    /**
     * Last parsed report reply; the tv_view_tune tap reads its URL and shows the link error toast
     * while it is null or has no URL.
     */
    private GetJzbg getJzbg;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_adjustmenting, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so coming back to this screen refreshes the
        // rates and the report link state.
        getRate();
    }

    private void getRate() {
        // roleType comes from the hosting activity's intent and defaults to 0; only 2 takes the
        // obuserid-keyed request, and every other value uses the room id.
        if (getActivity().getIntent().getIntExtra("roleType", 0) == 2) {
            // Hidden up front for role 2 because no report request is made on this path, so
            // nothing would later make the link visible.
            tvViewTune.setVisibility(View.GONE);
            //尽调进度列表
            Http.POST(mHandler, Url.show_investigate_progress, SharedPreferencesUtils.getHaveTokenAndObuseridMap(getActivity()), null);
        } else {
            //获取尽调报告
            Http.POST(gHandler, Url.get_investigate_report, SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity()), null);
            //获取指定尽调进度
            Http.POST(mHandler, Url.get_investigate_progress, SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity()), null);
        }
    }

    /**
     * Handles the report reply: what 1 carries JSON text in obj, and what 2 is a failed request
     * shown as an IO error toast.
     */
    Handler gHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The reply can land after onDestroyView has unbound the views, leaving
                    // tvViewTune null; breaking out avoids writing to it.
                    if (getView() == null) break;
                    Log.e("获取尽调报告", msg.obj.toString());
                    getJzbg = new Gson().fromJson(msg.obj.toString(), GetJzbg.class);
                    // Code 0 shows the link and any other code hides it, while getJzbg keeps the
                    // parsed reply in both cases.
                    if (getJzbg.getCode() == 0) {
                        tvViewTune.setVisibility(View.VISIBLE);

                    } else {
                        tvViewTune.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.io_error));
                    break;
            }
        }
    };

    /**
     * Handles the progress reply for both role paths, with the same what 1 and what 2 meaning as
     * gHandler.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (getView() == null) break;
                    Log.e("获取或查看尽调进度", msg.obj.toString());
                    InvestigateProgress investigateProgress = new Gson().fromJson(msg.obj.toString(), InvestigateProgress.class);
                    if (investigateProgress.getCode() == 0) {
                        // The overall rate must contain a percent sign, otherwise the server
                        // message is toasted and nothing is drawn; for example, rate "45%" becomes
                        // "45", then 45, and the donut receives "45".
                        if (investigateProgress.getData().getRate().contains("%")) {
                            Integer progress = Integer.valueOf(investigateProgress.getData().getRate().replaceAll("%", ""));
                            myCircleProgress.setDonut_progress(progress + "");
                            // The list must hold at least five entries in the fixed section order;
                            // each rate text such as "30%" is shown as is and stripped to 30 for
                            // its bar.
                            list = investigateProgress.getData().getList();
                            tvBusiness.setText(list.get(0).getRate());
                            tvFinance.setText(list.get(1).getRate());
                            tvLaw.setText(list.get(2).getRate());
                            tvMan.setText(list.get(3).getRate());
                            tvOthers.setText(list.get(4).getRate());
                            pbBusiness.setProgress(Integer.valueOf((investigateProgress.getData().getList().get(0).getRate()).replace("%", "")));
                            pbFinance.setProgress(Integer.valueOf((investigateProgress.getData().getList().get(1).getRate()).replace("%", "")));
                            pbLaw.setProgress(Integer.valueOf((investigateProgress.getData().getList().get(2).getRate()).replace("%", "")));
                            pbManpowerResource.setProgress(Integer.valueOf((investigateProgress.getData().getList().get(3).getRate()).replace("%", "")));
                            pbOthers.setProgress(Integer.valueOf((investigateProgress.getData().getList().get(4).getRate()).replace("%", "")));

                        } else {
                            ToastUtil.showToast(investigateProgress.getMsg());
                        }

                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    @OnClick({R.id.tv_view_tune, R.id.re_law, R.id.re_finance, R.id.re_manpower_resource, R.id.re_others, R.id.re_business})
    public void onViewClicked(View view) {
        // Built before the early return so the role-specific extras below are set once for every
        // tap; ResInvestActivity reads roleType to pick its endpoint.
        Intent intent = new Intent(getActivity(), ResInvestActivity.class);
        intent.putExtra("roleType", getActivity().getIntent().getIntExtra("roleType", 0));
        // Role 0 forwards boadcastid and role 2 forwards obuserid, each defaulting to 0; roles 1
        // and 3 add nothing beyond roleType.
        switch (getActivity().getIntent().getIntExtra("roleType", 0)) {
            case 1:
            case 3:
                break;
            case 0:
                intent.putExtra("boadcastid", getActivity().getIntent().getIntExtra("boadcastid", 0));
                break;
            case 2:
                intent.putExtra("obuserid", getActivity().getIntent().getIntExtra("obuserid", 0));
                break;
        }
        // Row taps are dropped until a progress reply has filled list, because the rows read
        // list.get below; when investigate_url is set they pass anyway since they open that page,
        // and the report link always passes.
        if (list == null && view.getId() != R.id.tv_view_tune && TextUtils.isEmpty(getActivity().getIntent().getStringExtra("investigate_url"))) return;
        switch (view.getId()) {
            case R.id.tv_view_tune:
                //查看尽调报告
                if (getJzbg != null && getJzbg.getData() != null && !TextUtils.isEmpty(getJzbg.getData().getUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url" , getJzbg.getData().getUrl());
                    // Assumes the parent fragment is a ResponsibleInvestigationFragment; the new
                    // report fragment replaces whatever is in frame_tr of the parent's child
                    // fragment manager and gets the URL as its url argument.
                    ViewTheTuningReportFragment newViewTheTuningReportFragment = new ViewTheTuningReportFragment();
                    newViewTheTuningReportFragment.setArguments(bundle);
                    ((ResponsibleInvestigationFragment) getParentFragment()).getChildFragmentManager().beginTransaction().replace(R.id.frame_tr, newViewTheTuningReportFragment).commit();
                } else {
                    ToastUtil.showToast(getString(R.string.Document_download_link_exception));
                }
                break;
            case R.id.re_business:
                // An empty or absent investigate_url opens the section detail, and a non-empty one
                // sends every row to the same update page.
                if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("investigate_url"))) {
                    // The type extra always matches the list index for the row: business 0,
                    // finance 1, law 2, manpower 3, others 4.
                    intent.putExtra("type", 0);
                    intent.putExtra("rate", list.get(0).getRate());
                    getActivity().startActivity(intent);
                } else {
                    toUpdataprogress();
                }
                break;
            case R.id.re_law:
                if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("investigate_url"))) {
                    intent.putExtra("type", 2);
                    intent.putExtra("rate", list.get(2).getRate());
                    getActivity().startActivity(intent);
                } else {
                    toUpdataprogress();
                }
                break;
            case R.id.re_finance:
                if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("investigate_url"))) {
                    intent.putExtra("type", 1);
                    intent.putExtra("rate", list.get(1).getRate());
                    getActivity().startActivity(intent);
                } else {
                    toUpdataprogress();
                }
                break;
            case R.id.re_manpower_resource:
                if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("investigate_url"))) {
                    intent.putExtra("type", 3);
                    intent.putExtra("rate", list.get(3).getRate());
                    getActivity().startActivity(intent);
                } else {
                    toUpdataprogress();
                }
                break;
            case R.id.re_others:
                if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("investigate_url"))) {
                    intent.putExtra("type", 4);
                    intent.putExtra("rate", list.get(4).getRate());
                    getActivity().startActivity(intent);
                } else {
                    toUpdataprogress();
                }
                break;
        }
    }

    /**
     * Opens the host intent's investigate_url in WebViewActivity with a fixed title; it is the
     * same page whichever section was tapped.
     */
    private void toUpdataprogress() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", "更新进度");
        intent.putExtra("url", getActivity().getIntent().getStringExtra("investigate_url"));
        getActivity().startActivity(intent);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is why both Handlers check getView before writing to
        // them.
        unbinder.unbind();
    }
}
