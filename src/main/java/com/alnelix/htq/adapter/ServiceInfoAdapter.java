/*
 * Binds the list inside a ServiceInfo response to rows that show a service name and a checkbox.
 * Each row's checked state is kept in the list item's type field rather than in the view. setData
 * replaces the whole response and refreshes, and getView both reads and writes that same list.
 * Because of that, a toggle lives in the data object and survives row recycling.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.bean.ServiceInfo;

import org.xutils.x;

public class ServiceInfoAdapter extends BaseAdapter {

    private ServiceInfo serviceInfo;
    private Activity context;
    public ServiceInfoAdapter(Activity context) {
        this.context = context;
    }
    /**
     * Must be called before the list asks for a count, because getCount reads serviceInfo
     * directly.
     */
    public void setData(ServiceInfo serviceInfo) {
        this.serviceInfo  = serviceInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return serviceInfo.getData().getList().size();
    }

    @Override
    public Object getItem(int position) {
        return serviceInfo.getData().getList().get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflates from the application context with no parent, so the layout params of the
            // XML root are not applied and the list supplies its own.
            convertView = LayoutInflater.from(x.app()).inflate(R.layout.item_serives_other, null);
            holder.tvServiceName = (TextView) convertView.findViewById(R.id.tv_service_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_is_checked);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ServiceInfo.DataBean.ListBean listBean = serviceInfo.getData().getList().get(position);
        holder.tvServiceName.setText(listBean.getService());
        holder.checkBox.setText(listBean.getService());

        // The listener is replaced on every bind, so a recycled checkbox toggles the item at its
        // current position and not the one it was first built for.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 if(serviceInfo.getData().getList().get(position).type == listBean.TYPE_CHECKED) {
                     serviceInfo.getData().getList().get(position).type = listBean.TYPE_NOCHECKED;
                 }else {
                     serviceInfo.getData().getList().get(position).type = listBean.TYPE_CHECKED;
                 }
            }
        });

        // Runs on every bind because a recycled row still shows the previous item's check state;
        // setChecked does not fire the click listener, so the model is not toggled here.
        if (serviceInfo.getData().getList().get(position).type == listBean.TYPE_CHECKED) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        return convertView;
    }

    /**
     * Caches the two child views on the row's tag so findViewById runs only when a row is first
     * inflated.
     */
    class ViewHolder {
        TextView tvServiceName;
        CheckBox checkBox;
    }
}
