/*
 * Builds a collapsing-header screen: a HeaderViewPager holds a header above a ViewPager with two
 * HeaderViewPagerFragment pages and a tab strip. The header's scroll container always follows the
 * visible page, so dragging scrolls that page's content. On every header scroll, the background
 * and status-bar overlay fade in proportion to how far the header has moved. The search icon opens
 * GuestQueryActivity.
 */
package com.alnelix.htq.fragment.main.guest;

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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.GuestQueryActivity;
import com.alnelix.htq.adapter.GuestMainProjectAdapter;
import com.alnelix.htq.base.HeaderViewPagerFragment;
import com.alnelix.htq.fragment.main.guest.project.BeginFragment;
import com.alnelix.htq.fragment.main.guest.project.SelectFragment;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.HeaderViewPager;
import com.alnelix.htq.view.NavitationLayout;
import com.alnelix.htq.view.NotifyingScrollView;

import java.util.ArrayList;
import java.util.List;

public class ProjectFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_aud_project, container, false);
        titleBar = view.findViewById(R.id.titleBar);
        // Binding must happen before initViews, which uses the bound pager, tab strip and overlay
        // views.
        unbinder = ButterKnife.bind(this, view);
        Utils.setTranslucent(getActivity());
        initViews();
        return view;
    }

    private View titleBar;
    @BindView(R.id.tab_layout)
    NavitationLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    Unbinder unbinder;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.seach)
    ImageView seach;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_titleview)
    RelativeLayout llTitleview;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.status_bar_fix)
    View statusBarFix;
    /**
     * Both the adapter and the page-change listener index this list, so its order decides which
     * page the header scrolls with.
     */
    public List<HeaderViewPagerFragment> fragments;

    /**
     * Order must match fragments: index 0 is BeginFragment and index 1 is SelectFragment.
     */
    private String[] titles = {"即将开始", "往期精选"};

    private void initViews() {
        fragments = new ArrayList();
        fragments.add(new BeginFragment());
        fragments.add(new SelectFragment());

        GuestMainProjectAdapter adapter = new GuestMainProjectAdapter(getChildFragmentManager());
        adapter.setData(fragments);
        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(0);
        tabLayout.setViewPager(getActivity(), titles, viewPager, R.color.theme_gray, R.color.black_login, 16, 16, 0, 75, true);
        tabLayout.setBgLine(getActivity(), 0, R.color.colorAccent);
        tabLayout.setNavLine(getActivity(), 2, R.color.black_login, 0);

        // The first container is set by hand because the listener below only fires when the page
        // changes, not for the page shown at start.
        scrollableLayout.setCurrentScrollableContainer(fragments.get(0));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is the adapter position, which is also the index into fragments.
                scrollableLayout.setCurrentScrollableContainer(fragments.get(position));
            }
        });

        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Multiplying by 1.0f forces float division, so a partial scroll gives a fraction
                // instead of 0. For example, currentY 150 with maxY 300 gives 0.5. 0 is fully
                // transparent, and currentY equal to maxY is fully opaque.
                float f = currentY * 1.0f / maxY;
                bg.setAlpha(f);
                statusBarFix.setAlpha(f);
            }
        });
    }

    /**滚动监听器**/
    private NotifyingScrollView.OnScrollChangedListener onScrollChangedListener = new NotifyingScrollView.OnScrollChangedListener() {

        @Override
        public void OnScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.seach)
    public void onViewClicked() {
        // The started activity goes on the host activity's back stack.
        getActivity().startActivity(new Intent(getActivity(), GuestQueryActivity.class));

    }

}
