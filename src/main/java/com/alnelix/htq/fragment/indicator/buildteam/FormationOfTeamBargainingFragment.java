/*
 * Shows price quotes grouped by type, lets the user tick quotes, totals them and sends the ticked
 * ones as an agreement. On view creation it posts the stored token and room id to the group price
 * endpoint. mHandler parses the reply into teamPrice and, on code 0, builds one
 * TeamDetailsFragment page per group, using the group's type as the tab title. Pages report
 * changes through price(), which rescans the checked flags on teamPrice and refreshes the total
 * and the set of selected bgid values. The agree button posts that set with status 1, and sHandler
 * closes the activity on success.
 */
package com.alnelix.htq.fragment.indicator.buildteam;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.ViewPagerAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.bean.TeamPrice;
import com.alnelix.htq.callback.OnTeamSelectorChangeListener;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.NavitationScrollLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class FormationOfTeamBargainingFragment extends Fragment implements OnTeamSelectorChangeListener {

    Unbinder unbinder;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.bar)
    NavitationScrollLayout bar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.re_getteam)
    RelativeLayout reGetteam;
    @BindView(R.id.tv_wait)
    TextView tvWait;

    /**
     * Holds one page per entry of teamPrice's data, in the same order as titles, so tab i shows
     * group i.
     */
    private List<Fragment> fragments;
    private String[] titles;
    /**
     * Set by mHandler from the quote reply. price() and initFragmentNums both read it, so neither
     * can run before a reply has been parsed.
     */
    private TeamPrice teamPrice;
    ViewPagerAdapter viewPagerAdapter;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_build_team_formationorteam_bargaining, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }


    private void initViews() {
        Map<String, String> map = SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity());
        Http.POST(mHandler, Url.get_group_price, map, null);


    }

    private void initFragmentNums() {
        fragments = new ArrayList<>();
        titles = new String[teamPrice.getData().size()];
        for (int i = 0; i < teamPrice.getData().size(); i++) {
            // Each page gets its index, the shared teamPrice and this fragment as the listener it
            // calls price() on.
            fragments.add(new TeamDetailsFragment(i, teamPrice, this));
            titles[i] = teamPrice.getData().get(i).getType();
        }

        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(viewPagerAdapter);
        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // when they scroll out of view.
        viewpager.setOffscreenPageLimit(3);
        bar.setViewPager(getActivity(),
                titles, viewpager, R.color.ThemeColor, R.color.ThemeColor, 15, 17,
                12, true, R.color.ThemeColor, 0f, 15f,
                15f, 100);
        bar.setBgLine(getActivity(), 1, R.color.ThemeColor);
        bar.setNavLine(getActivity(), 1, R.color.ThemeColor);
    }


    /**
     * Builds the request from the stored token and room id. With nothing ticked it only shows a
     * toast and sends nothing. For example, with bgid 7 and 9 selected, bgid is sent as the set's
     * text form, such as "[7, 9]", in the set's iteration order rather than page order.
     */
    @OnClick(R.id.tv_agree)
    public void onViewClicked(View view) {
        Map<String, String> map = SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity());
        if (view.getId() == R.id.tv_agree) {
            map.put("status", String.valueOf(1));
            if (hashSet.isEmpty()) {
                ToastUtil.showToast(getString(R.string.Please_select_the_team));
                return;
            }
            map.put("bgid", hashSet.toString());
        }
        Http.POST(sHandler, Url.agree_price, map, null);


    }

    /**
     * Handles the quote list reply: what 1 carries the response body in obj, and what 2 is treated
     * as a lost connection. A parse failure or a non-zero code falls back to the empty state,
     * which hides the tab bar, pager and bottom bar and shows tvNull.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取团队报价列表", msg.obj.toString());
                    try {
                        teamPrice = new Gson().fromJson(msg.obj.toString(), TeamPrice.class);

                        if (teamPrice.getCode() == 0) {
                            initFragmentNums();
                            bar.setVisibility(View.VISIBLE);
                            viewpager.setVisibility(View.VISIBLE);
                            tvNull.setVisibility(View.GONE);
                            llTwo.setVisibility(View.VISIBLE);
                        } else {
                            bar.setVisibility(View.GONE);
                            viewpager.setVisibility(View.GONE);
                            tvNull.setVisibility(View.VISIBLE);
                            llTwo.setVisibility(View.GONE);

                        }
                    } catch (Exception e) {
                        bar.setVisibility(View.GONE);
                        viewpager.setVisibility(View.GONE);
                        tvNull.setVisibility(View.VISIBLE);
                        llTwo.setVisibility(View.GONE);
                    }

                    break;
                case 2:
                    tvNull.setText(getString(R.string.network_disconnected));
                    bar.setVisibility(View.GONE);
                    viewpager.setVisibility(View.GONE);
                    tvNull.setVisibility(View.VISIBLE);
                    llTwo.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Handles the agree reply. On code 0 it confirms with a toast and finishes the host activity;
     * otherwise it shows the server's message.
     */
    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("议价或同意报价", msg.obj.toString());
                    Judge judge = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    if (judge.getCode() == 0) {
                        ToastUtil.showToast("已同意报价,请等待FA上传顾问协议。");
                        getActivity().finish();
                    } else {
                        ToastUtil.showToast(judge.getMsg());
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


    /**
     * Recomputes from scratch instead of adding to the last total, so unticking a quote also
     * removes it. For example, quotes of 3000 and 5000 ticked in two groups give allPrice 8000, a
     * hashSet holding both bgids and the label "¥8000元".
     */
    @Override
    public void price() {
        allPrice = 0;
        hashSet.clear();
        for (int i = 0; i < teamPrice.getData().size(); i++) {
            TeamPrice.DataBean dataBean = teamPrice.getData().get(i);

            for (int j = 0; j < dataBean.getList().size(); j++) {
                if (dataBean.getList().get(j).isChecked()) {
                    Log.e("选中了哪些价格", dataBean.getList().get(j).getPrice() + "元");
                    allPrice = allPrice + dataBean.getList().get(j).getPrice();
                    // Because this is a set, a bgid ticked in more than one group is sent once,
                    // while its price is still added each time.
                    hashSet.add(dataBean.getList().get(j).getBgid());
                }
            }

        }

        tvAllPrice.setText("¥" + allPrice + "元");
    }

    /**
     * The selected bgid values and their sum. Both are rebuilt by price() and read by
     * onViewClicked and the total label.
     */
    private HashSet<Integer> hashSet = new HashSet<>();
    private int allPrice = 0;
}
