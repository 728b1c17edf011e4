/*
 * Shows the team-building state for the screen hosting this fragment and lets the user apply for
 * the next step. On every onStart, initView reads roleType from the host activity's intent. Role 2
 * posts to show_group, and wHandler renders one of several stages. Any other role posts to
 * get_group_info, and mHandler fills the list. The button posts apply_investigate, and on success
 * sHandler relaunches IndicatorActivityTest and finishes. The handlers fill showGroup or
 * getTeamInfoList, and the item click listener later reads whichever one matches roleType.
 */
package com.alnelix.htq.fragment.indicator.buildteam;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.IndicatorActivityTest;
import com.alnelix.htq.adapter.TeamAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.GetTeamInfoList;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.bean.ShowGroup;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.TeamWatchDialog;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields marked with BindView are filled by ButterKnife.bind in onCreateView and set back
 * to null when the stored Unbinder is unbound.
 */
public class BuildTeamSuccFragment extends Fragment {
    @BindView(R.id.lv_team)
    ListView lvTeam;
    @BindView(R.id.btn_sqjd)
    Button btnSqjd;
    /**
     * Holds the binding returned by ButterKnife.bind; calling unbind on it nulls the bound view
     * fields and removes the button's click listener.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.tv_have_Sign)
    TextView tvHaveSign;
    @BindView(R.id.ll_agree_yes_or_no)
    LinearLayout llAgreeYesOrNo;
    private TeamAdapter adapter;
    private GetTeamInfoList getTeamInfoList;
    private ShowGroup showGroup;
    /**
     * Read from the intent extra "roleType", defaulting to 0; only the value 2 selects the
     * show_group path, and every other value uses the team list path.
     */
    private int roleType;


    public static BuildTeamSuccFragment instance;

    /**
     * While instance is null, each call builds a new fragment and does not store it, so two
     * calls give two separate instances.
     */
    public static BuildTeamSuccFragment getInstance() {
        if (instance == null) {
            return new BuildTeamSuccFragment();
        }

        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager; passing true with a
        // container would attach it twice.
        View v = inflater.inflate(R.layout.fragment_indicator_build_team_succ, container, false);
        // Must run before initView and before any handler callback, because both touch the bound
        // views.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because this runs on every onStart, each return to the fragment rebuilds the adapter and
        // sends the request again.
        initView();
    }

    private void initView() {
        roleType = getActivity().getIntent().getIntExtra("roleType", 0);
        // The adapter is created before the request is sent so the handlers can call setData on
        // it; it is attached to the list only after a successful parse.
        adapter = new TeamAdapter(getActivity(), roleType);
        lvTeam.setOnItemClickListener(onItemClickListener);

        if (roleType == 2) {
            //路演人查看建团队
            Map<String, String> map = SharedPreferencesUtils.getHaveTokenAndObuseridMap(getActivity());
            // The response arrives on wHandler; the request parameters come from
            // SharedPreferencesUtils.
            Http.POST(wHandler, Url.show_group, map, null);
        } else {
            // The status extra defaults to 1, and any value of 10 or more hides the apply button;
            // sHandler relaunches with status 10, so the new screen opens without the button.
            if (getActivity().getIntent().getIntExtra("status", 1) >= 10) {
                btnSqjd.setVisibility(View.GONE);
            }
            // The response arrives on mHandler.
            Http.POST(mHandler, Url.get_group_info, SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity()), null);


        }
    }

    /**
     * The tapped position indexes the data the adapter was given, and TeamWatchDialog receives one
     * of its two data slots while the other stays null.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            // Rows exist only after a handler has parsed data and set the adapter, so the matching
            // field is already filled when a row is tapped.
            if (roleType == 2) {

                new TeamWatchDialog(getActivity(), R.style.MyDialog, showGroup.getData().getList()
                        .get(position), null).show();

            } else {
                new TeamWatchDialog(getActivity(), R.style.MyDialog, null
                        , getTeamInfoList.getData().get(position)).show();
            }

        }
    };


    /**
     * The binding class routes debounced clicks on btn_sqjd to this method.
     */
    @OnClick(R.id.btn_sqjd)
    public void onViewClicked() {
        Map<String, String> map = SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity());
        Http.POST(sHandler, Url.apply_investigate, map, null);
    }

    /**
     * Handles the show_group reply: what 1 carries the response text in obj, and what 2 reports a
     * failed request.
     */
    Handler wHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("路演人查看组建团队进度", msg.obj.toString());
                    try {
                        // Any exception here, such as malformed JSON or a null data object, jumps
                        // to the raw JSON fallback below.
                        showGroup = new Gson().fromJson(msg.obj.toString(), ShowGroup.class);
                        if (showGroup.getCode() == 0) {
                            // Statuses 0 to 2 show only a message in tvNull. Status 3 or higher
                            // hands showGroup to the adapter, shows llAgreeYesOrNo, and disables
                            // the button with text for that stage.
                            switch (showGroup.getData().getStatus()) {
                                case 0:
                                    tvNull.setVisibility(View.VISIBLE);
                                    llAgreeYesOrNo.setVisibility(View.GONE);
                                    tvNull.setText(R.string
                                            .The_intended_person_has_not_yet_chosen_whether_to_form_a_team);
                                    break;
                                case 1:
                                    tvNull.setVisibility(View.VISIBLE);
                                    llAgreeYesOrNo.setVisibility(View.GONE);
                                    tvNull.setText(R.string
                                            .The_intended_person_has_not_chosen_to_form_a_team);
                                    break;
                                case 2:
                                    tvNull.setVisibility(View.VISIBLE);
                                    llAgreeYesOrNo.setVisibility(View.GONE);
                                    tvNull.setText(R.string
                                            .The_intended_person_has_not_chosen_whether_to_agree_to_the_offer);

                                    break;
                                case 3:
                                    tvNull.setVisibility(View.GONE);
                                    // The team list slot is null here, so the adapter draws rows
                                    // from showGroup.
                                    adapter.setData(null, showGroup);
                                    lvTeam.setAdapter(adapter);
                                    tvNull.setVisibility(View.GONE);
                                    btnSqjd.setText(R.string
                                            .Pay_to_form_a_team_cost);
                                    btnSqjd.setEnabled(false);
                                    llAgreeYesOrNo.setVisibility(View.VISIBLE);
                                    break;
                                case 4:
                                    tvNull.setVisibility(View.GONE);
                                    llAgreeYesOrNo.setVisibility(View.VISIBLE);
                                    adapter.setData(null, showGroup);
                                    lvTeam.setAdapter(adapter);
                                    tvNull.setVisibility(View.GONE);
                                    btnSqjd.setText(R.string
                                            .Be_sure_to_set_up_a_team_charge);
                                    btnSqjd.setEnabled(false);
                                    break;
                                case 5:
                                    tvNull.setVisibility(View.GONE);
                                    adapter.setData(null, showGroup);
                                    lvTeam.setAdapter(adapter);
                                    tvNull.setVisibility(View.GONE);
                                    btnSqjd.setText(R.string
                                            .Build_team_success);
                                    llAgreeYesOrNo.setVisibility(View.VISIBLE);
                                    btnSqjd.setEnabled(false);
                                    break;

                                // Any status outside 0 to 5, for example 6, is treated as the
                                // signing stage.
                                default:
                                    tvNull.setVisibility(View.GONE);
                                    adapter.setData(null, showGroup);
                                    lvTeam.setAdapter(adapter);
                                    llAgreeYesOrNo.setVisibility(View.VISIBLE);
                                    tvNull.setVisibility(View.GONE);
                                    btnSqjd.setText(R.string.
                                            To_sign_an_advisory_agreement);
                                    btnSqjd.setEnabled(false);

                                    break;

                            }

                        } else {

                            // Only the server message text is set; the visibility of tvNull and
                            // llAgreeYesOrNo stays as it was.
                            tvNull.setText(showGroup.getMsg());
                        }
                    } catch (Exception e) {
                        // Fall back to reading the raw JSON when it does not map onto ShowGroup
                        try {
                            JSONObject obj = new JSONObject(msg.obj.toString());
                            if (obj.getInt("code") == 0) {
                                // Only statuses 0 to 2 are handled here, and they use different
                                // string resources from the Gson path; any other status leaves the
                                // views unchanged.
                                switch (obj.getJSONObject("data").getInt("status")) {
                                    case 0:
                                        tvNull.setVisibility(View.VISIBLE);
                                        llAgreeYesOrNo.setVisibility(View.GONE);
                                        tvNull.setText(R.string
                                                .The_not_yet_chosen_whether_to_form_a_team);
                                        break;
                                    case 1:
                                        tvNull.setVisibility(View.VISIBLE);
                                        llAgreeYesOrNo.setVisibility(View.GONE);
                                        tvNull.setText(R.string
                                                .has_not_chosen_to_form_a_team);
                                        break;
                                    case 2:
                                        tvNull.setVisibility(View.VISIBLE);
                                        llAgreeYesOrNo.setVisibility(View.GONE);
                                        tvNull.setText(R.string
                                                .has_not_chosen_whether_to_agree_to_the_offer);

                                        break;


                                }


                            } else {
                                // A non-zero code shows the server's msg and hides the agreement
                                // row.
                                tvNull.setVisibility(View.VISIBLE);
                                llAgreeYesOrNo.setVisibility(View.GONE);
                                tvNull.setText(obj.getString("msg"));
                            }

                        } catch (JSONException e1) {
                            // A reply that is not valid JSON is only printed, and the screen keeps
                            // its previous state.
                            e1.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    tvNull.setVisibility(View.VISIBLE);
                    llAgreeYesOrNo.setVisibility(View.GONE);
                    tvNull.setText(getString(R.string.network_disconnected));
                    break;
            }

        }

    };

    /**
     * Handles the get_group_info reply for every role other than 2, using the same what values as
     * wHandler.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取团队成员列表", msg.obj.toString());
                    try {
                        getTeamInfoList = new Gson().fromJson(msg.obj.toString(), GetTeamInfoList.class);
                        if (getTeamInfoList.getCode() == 0) {
                            // A zero code with an empty data list is shown the same way as having
                            // no team.
                            if (getTeamInfoList.getData().isEmpty()) {
                                tvNull.setText(R.string.No_team_information);
                                tvNull.setVisibility(View.VISIBLE);
                                llAgreeYesOrNo.setVisibility(View.GONE);
                            } else {
                                llAgreeYesOrNo.setVisibility(View.VISIBLE);
                                // Fills the opposite slot to wHandler: the team list is set and
                                // showGroup is null.
                                adapter.setData(getTeamInfoList, null);
                                lvTeam.setAdapter(adapter);
                                tvNull.setVisibility(View.GONE);
                            }
                        } else {
                            tvNull.setText(getTeamInfoList.getMsg());
                            tvNull.setVisibility(View.VISIBLE);
                            llAgreeYesOrNo.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // A parse failure shows the same text as an empty list but does not change
                        // llAgreeYesOrNo.
                        tvNull.setText(getString(R.string.No_team_information));
                        tvNull.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    tvNull.setText(getString(R.string.io_error));
                    tvNull.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Handles the apply_investigate reply sent from onViewClicked.
     */
    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Stays null when parsing throws, and in that case no toast or navigation
                    // happens.
                    Judge judge = null;
                    try {
                        judge = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (judge != null) {
                        if (judge.getCode() == 0) {
                            ToastUtil.showToast(getString(R.string.application_approved));

                            Intent intent = new Intent(getActivity(), IndicatorActivityTest.class);
                            // Forwards the current boadcastid extra, or 1 if it is absent.
                            intent.putExtra("boadcastid", getActivity().getIntent().getIntExtra("boadcastid", 1));
                            // Status 10 meets the threshold of 10 or more checked in initView, so
                            // the relaunched fragment hides the apply button.
                            intent.putExtra("status", 10);
                            intent.putExtra("tag", 10);
                            getActivity().startActivity(intent);
                            // Finishing removes this screen from the back stack, so Back does not
                            // return to the old state.
                            getActivity().finish();

                        } else {
                            ToastUtil.showToast(judge.getMsg());

                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));

                    break;
            }
        }
    };


}
