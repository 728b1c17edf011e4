package com.alnelix.htq.base;

import android.support.v4.app.Fragment;

import com.alnelix.htq.view.HeaderScrollHelper;

/**
 * 可以通过Viewpager滑动的Fragment的基类
 */
public abstract class HeaderViewPagerFragment extends Fragment implements HeaderScrollHelper.ScrollableContainer {
}
