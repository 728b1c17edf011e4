/*
 * Base for list-view row holders: the constructor builds the row through initView and tags it with
 * the holder. setData then stores the item and calls refreshView to bind it.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.view.View;

public abstract class BaseHolder<Data> {
    protected View contentView;
    /**
     * 当前holder对应的数据
     */
    protected Data data;

    public BaseHolder() {
        //初始化view(加载布局,获取对象,打个tag)
        contentView = initView();
        //设置tag
        contentView.setTag(this);
    }

    /**
     * 提供给外界用来操作holder并进行数据刷新的方法
     * @param data
     */
    public void setData(Data data, int position, Activity act) {
        this.data = data;
        refreshView(data, position, act);
    }
    /**
     * 返回View对象用于给listview的adapter当做convertView返回
     * @return
     */
    public View getContentView() {
        return contentView;
    }
    /**
     * 初始化视图的方法,供子类或其他调用者使用
     */
    protected abstract View initView();

    /**
     * 根据数据使用相应的方式处理数据
     *
     * @param data
     */
    protected abstract void refreshView(Data data, int position, Activity act);
}
