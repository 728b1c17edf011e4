/*
 * Serves one of two data sets to a list, chosen by the role fixed at construction. Role 0 shows a
 * GetTeamInfoList through TeamHolder rows, and any other role shows a ShowGroup through
 * WatchTeamHolder rows. Every method branches on the same roleType test, so the source stored in
 * setData is the one read later.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.GetTeamInfoList;
import com.alnelix.htq.bean.ShowGroup;
import com.alnelix.htq.holder.TeamHolder;
import com.alnelix.htq.holder.WatchTeamHolder;

public class TeamAdapter extends BaseAdapter {

    private GetTeamInfoList teamInfoList;
    private ShowGroup showGroup;
    private Activity context;
    private int roleType = 0;
    public TeamAdapter(Activity context, int roletype) {
        this.context = context;
        this.roleType= roletype;
    }

    /**
     * Only the argument that matches the role is stored. For example, with roleType 1,
     * teamInfoList stays unset and getCount reads showGroup.
     */
    public void setData(GetTeamInfoList teamInfoList,ShowGroup showGroup) {
        if (roleType ==  0){
            this.teamInfoList = teamInfoList;
        }else {
            this.showGroup = showGroup;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (roleType == 0){
            return teamInfoList.getData().size();
        }else {
            return showGroup.getData().getList().size();
        }

    }

    @Override
    public Object getItem(int position) {
        if (roleType == 0){
            return teamInfoList.getData().get(position);
        }else {
            return showGroup.getData().getList().get(position);
        }
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (roleType == 0) {
            TeamHolder dataHolder = null;
            if (convertView == null) {
                dataHolder = new TeamHolder();
            } else {
                // A recycled row's tag is cast back to its holder, and the holder supplies the
                // view that is returned.
                dataHolder = (TeamHolder) convertView.getTag();
            }
            dataHolder.setData(teamInfoList.getData().get(position), position, context);
            return dataHolder.getContentView();
        } else {
            WatchTeamHolder watchTeamHolder ;
            if (convertView == null) {
                watchTeamHolder = new WatchTeamHolder();
            } else {
                watchTeamHolder = (WatchTeamHolder) convertView.getTag();
            }
            // This holder receives the whole group data plus the position, rather than a single
            // list item as in the role 0 branch.
            watchTeamHolder.setData(showGroup.getData(), position, context);
            return watchTeamHolder.getContentView();
        }
    }

}
