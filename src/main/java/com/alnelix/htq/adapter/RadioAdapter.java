/*
 * Lists team members, each with avatar, name, price and a checkbox, plus a tappable area that
 * opens a RongIM private chat with that member. Checking a box sets the member's checked flag. For
 * members whose selected value is not 1 it also stores the row as index and refreshes the list.
 * Every check change calls listener.price() so the owner can react. Members with selected equal to
 * 1 are drawn checked and disabled.
 */
package com.alnelix.htq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.bean.TeamPrice;
import com.alnelix.htq.callback.OnTeamSelectorChangeListener;
import com.alnelix.htq.tools.Utils;

import io.rong.imkit.RongIM;

public class RadioAdapter extends BaseAdapter {

    private TeamPrice.DataBean listBean;
    private LayoutInflater inflater;

    public RadioAdapter(int mSelectedPosition, Context context, TeamPrice.DataBean listBean, OnTeamSelectorChangeListener listener) {
        this.listBean = listBean;
        this.listener = listener;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listBean.getList().size();
    }

    @Override
    public Object getItem(int position) {
        return listBean.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Row last checked among members not already selected, with -1 for none. On refresh only this
     * row is drawn checked, so other unfixed visible rows are set unchecked, and their listener
     * then clears their flags.
     */
    private int index = -1;
    OnTeamSelectorChangeListener listener;

    private Context context;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_team_people, null);
            holder.imageTeamIcon = (ImageView) convertView.findViewById(R.id.image_team_icon);
            holder.tvTeamName = (TextView) convertView.findViewById(R.id.tv_team_name);
            holder.tvTeamPrice = (TextView) convertView.findViewById(R.id.tv_team_price);
            holder.rgSelect = (CheckBox) convertView.findViewById(R.id.rg_select);
            holder.ll_yj = (LinearLayout) convertView.findViewById(R.id.ll_yj);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The avatar, name and price are read fresh from the list each time, so a recycled row
        // always shows the member at its current position.
        Utils.disPlay(holder.imageTeamIcon,listBean.getList().get(position).getHeadimg(),true);
        holder.tvTeamName.setText(listBean.getList().get(position).getName());
        // The price is prefixed with a yuan sign, e.g. a price of 200 shows as "¥200".
        holder.tvTeamPrice.setText("¥"+listBean.getList().get(position).getPrice());

        // The listener is attached before the state is set below, so the setChecked calls that
        // follow also update flags and call price() whenever they change the state.
        holder.rgSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    listBean.getList().get(position).setChecked(true);
                    // Members already selected are fixed, so checking them does not move index.
                    if (listBean.getList().get(position).getSelected() != 1) {
                        index = position;
                        notifyDataSetChanged();
                    }
                } else {
                    listBean.getList().get(position).setChecked(false);

                }
                // Called on every change, whether checked or unchecked.
                listener.price();
            }
        });


        // Example: with index 2, row 2 is drawn checked and row 0 unchecked, unless row 0's member
        // has selected equal to 1.
        if (index == position) {
            holder.rgSelect.setChecked(true);
        } else {
            holder.rgSelect.setChecked(false);
        }
        //已选中的成员固定为选中且不可更改
        if (listBean.getList().get(position).getSelected()==1){
            holder.rgSelect.setChecked(true);
            holder.rgSelect.setEnabled(false);
        } else {
            // Re-enables the box because a recycled view may have been disabled for a fixed
            // member.
            holder.rgSelect.setEnabled(true);
        }

        holder.ll_yj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The numeric user id is turned into a string by joining it with an empty string.
                RongIM.getInstance().startPrivateChat(context, listBean.getList().get(position).getUserid() + "", listBean.getList().get(position).getUsername());

            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView imageTeamIcon;
        TextView tvTeamName;
        TextView tvTeamPrice;
        CheckBox rgSelect;
        LinearLayout ll_yj;
    }
}
