package com.alnelix.htq.base;

import com.alnelix.htq.view.HeaderScrollHelper;

/**
 * 可以通过Viewpager滑动的Fragment的基类
 */
public abstract class HeaderViewPagerFragment extends BaseEventFragment implements HeaderScrollHelper.ScrollableContainer {
}
