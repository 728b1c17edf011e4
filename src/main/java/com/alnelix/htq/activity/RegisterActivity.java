/*
 * Hosts a two-page registration form in a ViewPager, with a tab strip to switch pages and a close
 * control. The incoming type extra is passed unchanged to both page fragments.
 */
package com.alnelix.htq.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.ViewPagerAdapter;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.fragment.register.aboroad.AbroadOne;
import com.alnelix.htq.fragment.register.domestic.DomesticOne;
import com.alnelix.htq.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.view_immersion)
    View viewImmersion;
    @BindView(R.id.img_finsh)
    ImageView imgFinsh;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_register)
    NoScrollViewPager vpRegister;

    private List<Fragment> fragments;
    private ViewPagerAdapter viewPagerAdapter;
    private String[] titles;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // May be null when the launcher sets no extra; it is passed to the fragments as is.
        String type = getIntent().getStringExtra("type");
        fragments = new ArrayList<>();
        fragments.add(AbroadOne.newInstance(type));
        fragments.add(DomesticOne.newInstance(type));
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpRegister.setAdapter(viewPagerAdapter);
        titles = new String[]{getString(R.string.domestic_register), getString(R.string.abroad_register)};
        // The adapter must be set first, because setupWithViewPager builds one tab per adapter
        // page; the titles are then written onto those tabs by index.
        tlTabs.setupWithViewPager(vpRegister);
        tlTabs.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_DEFAULT);
        // getTabAt returns null for an index with no tab, so titles must not outnumber the
        // fragments; here both hold two.
        for (int i = 0; i < titles.length; i++) {
            tlTabs.getTabAt(i).setText(titles[i]);
        }
    }


    @OnClick(R.id.img_finsh)
    public void onViewClicked() {
        finish();
    }
}
