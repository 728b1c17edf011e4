/*
 * Binds one featured-project row with a cover image, time, title and industry type. initView
 * inflates the layout, caches the four views and tags the row with this holder. refreshView then
 * copies the bean's fields straight into those views with no branching, so every bind overwrites
 * all four.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.bean.SelectProject;
import com.alnelix.htq.tools.Utils;

import org.xutils.x;

/**
 * 精选项目列表项目的holder
 */

public class ProjectSelectHolder extends BaseHolder<SelectProject.DataBean.ListBean> {
    ImageView itemProjectSelectPic;
    TextView itemProjectSelectTime;
    TextView itemProjectSelectTitle;
    TextView itemProjectSelectType;

    @Override
    protected View initView() {
        View view = LayoutInflater.from(x.app()).inflate(R.layout.item_project_select, null);
        itemProjectSelectPic = view.findViewById(R.id.item_project_select_pic);
        itemProjectSelectTitle = view.findViewById(R.id.item_project_select_title);
        itemProjectSelectType = view.findViewById(R.id.item_project_select_type);
        itemProjectSelectTime = view.findViewById(R.id.item_project_select_time);
        // Tagging the row with this holder lets code that receives the view recover these cached
        // references instead of looking them up again.
        view.setTag(this);

        return view;
    }

    @Override
    protected void refreshView(SelectProject.DataBean.ListBean listBean, int position, Activity act) {
        Utils.fill(itemProjectSelectPic,listBean.getCover());
        itemProjectSelectTime.setText(listBean.getTime());
        itemProjectSelectTitle.setText(listBean.getName());
        itemProjectSelectType.setText(listBean.getIndustry_type());
    }
}
