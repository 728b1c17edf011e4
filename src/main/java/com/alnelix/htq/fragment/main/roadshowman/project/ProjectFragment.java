/*
 * Shows a tabbed screen with four list pages in a ViewPager under a collapsible header, and opens
 * a query screen from the search icon. onCreateView binds the views, makes the activity
 * translucent, then calls initDatas and initViews in that order, because initViews hands the page
 * list to the adapter and the header. The shared fragments list drives the pager adapter and tells
 * the HeaderViewPager which page is scrollable. As the header scrolls, a background view and a
 * status-bar strip fade in.
 */
package com.alnelix.htq.fragment.main.roadshowman.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.ShowManQueryActivity;
import com.alnelix.htq.adapter.GuestMainProjectAdapter;
import com.alnelix.htq.base.HeaderViewPagerFragment;
import com.alnelix.htq.fragment.main.roadshowman.project.other.OtherProjectFragment;
import com.alnelix.htq.fragment.main.roadshowman.project.related.IsOverFragment;
import com.alnelix.htq.fragment.main.roadshowman.project.related.NotBeginFragment;
import com.alnelix.htq.fragment.main.roadshowman.project.related.ShowingFragment;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.HeaderViewPager;
import com.alnelix.htq.view.NavitationLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 路演系统路演方
 */

public class ProjectFragment extends Fragment  {

    @BindView(R.id.tab_layout)
    NavitationLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.seach)
    ImageView seach;
    @BindView(R.id.ll_titleview)
    RelativeLayout llTitleview;
    @BindView(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    @BindView(R.id.status_bar_fix)
    View statusBarFix;
    /**
     * Page order here has to match the order of titles, since tab i shows titles[i] for
     * fragments.get(i).
     */
    private List<HeaderViewPagerFragment> fragments = new ArrayList<>();
    private GuestMainProjectAdapter adapter;
    /**
     * One label per page, in the same order that initDatas adds the pages.
     */
    private String[] titles = {"路演列表", "未开始", "路演中", "已结束"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_show_project, container, false);
        unbinder = ButterKnife.bind(this, view);
        Utils.setTranslucent(getActivity());
        initDatas();
        initViews();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        // The fragment instance can outlive its view and reach onCreateView again; without this
        // guard a second set of four pages would be appended.
        if (!fragments.isEmpty()) {
            return;
        }
        fragments.add(new OtherProjectFragment());
        fragments.add(new NotBeginFragment());
        fragments.add(new ShowingFragment());
        fragments.add(new IsOverFragment());
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        // Child fragment manager, so the pages are nested in this fragment's lifecycle.
        adapter = new GuestMainProjectAdapter(getChildFragmentManager());
        adapter.setData(fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        tabLayout.setViewPager(getActivity(), titles, viewPager,
                R.color.theme_gray, R.color.black_login, 16, 16, 0, 25, true);
        tabLayout.setBgLine(getActivity(), 0, R.color.colorAccent);
        tabLayout.setNavLine(getActivity(), 2, R.color.black_login, 0);
        // onPageSelected does not fire for the starting page, so page 0 is registered as the
        // header's scroll target here.
        scrollableLayout.setCurrentScrollableContainer(fragments.get(0));
        // Keeps the header's scroll target on whichever page the user swipes to.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                scrollableLayout.setCurrentScrollableContainer(fragments.get(position));
            }
        });
        scrollableLayout.setCurrentScrollableContainer(fragments.get(0));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                scrollableLayout.setCurrentScrollableContainer(fragments.get(position));
            }
        });
        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Scroll fraction used as alpha, e.g. currentY 150 with maxY 300 gives 0.5, so
                // both views are half opaque when the header is half collapsed.
                float f = currentY * 1.0f / maxY;
                bg.setAlpha(f);
                statusBarFix.setAlpha(f);
            }
        });
    }






    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the search click listener once the view is gone.
        unbinder.unbind();
    }

    /**
     * Bound through the generated binding, which routes clicks on the search icon here.
     */
    @OnClick(R.id.seach)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(),
                ShowManQueryActivity.class));
    }
}
