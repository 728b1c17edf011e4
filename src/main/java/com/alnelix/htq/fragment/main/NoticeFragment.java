/*
 * Shows a two-tab screen that pairs a tab strip with a ViewPager of two child fragments.
 * onCreateView inflates the layout, binds the views with ButterKnife and then calls initViews, and
 * onDestroyView releases those bindings. The titles array and the page list are matched by
 * position: index 0 is the nested notice fragment and index 1 is MessageFragment.
 */
package com.alnelix.htq.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.ViewPagerAdapter;
import com.alnelix.htq.fragment.main.notice.MessageFragment;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.NavitationLayout;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends Fragment {

    @BindView(R.id.tnl_notice)
    NavitationLayout tnlNotice;
    @BindView(R.id.vp_notice)
    ViewPager vpNotice;
    Unbinder unbinder;
    private List<Fragment> fragments;
    private ViewPagerAdapter viewPagerAdapter;
    private String[] titles;
    @BindView(R.id.view_immersion)
    View viewImmersion;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_main_notice,container,false);
        // Binding must come before initViews, because initViews uses viewImmersion, vpNotice and
        // tnlNotice, and those fields are null until bind assigns them.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        Utils.initActionBarPosition(getActivity(),viewImmersion);
        titles = new String[]{"通知", "聊天"};
        fragments = new ArrayList();
        // This page class has the same simple name as this fragment, so it is written out in full.
        fragments.add(new com.alnelix.htq.fragment.main.notice.NoticeFragment());
        fragments.add(new MessageFragment());

        // The child fragment manager makes the pages nested under this fragment instead of under
        // the activity.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        vpNotice.setAdapter(viewPagerAdapter);

        // The titles array is matched to the pager by position, so it must stay in the same order
        // as fragments.
        tnlNotice.setViewPager(getActivity(), titles, vpNotice, R.color.theme_gray, R.color.black_login, 16, 16, 0, 75, true);
        tnlNotice.setBgLine(getActivity(), 0, R.color.colorAccent);
        tnlNotice.setNavLine(getActivity(), 2, R.color.black_login, 0);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
