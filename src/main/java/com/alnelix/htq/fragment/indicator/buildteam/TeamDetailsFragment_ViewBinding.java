/*
 * Binds TeamDetailsFragment's single ListView, lv_team_type_listview, into its field, with no
 * click listeners; unbind clears that field and throws IllegalStateException if it is called a
 * second time.
 */
package com.alnelix.htq.fragment.indicator.buildteam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class TeamDetailsFragment_ViewBinding implements Unbinder {
    private TeamDetailsFragment target;

    /**
     * Must run on the UI thread; a missing id or a view that is not a ListView throws an exception
     * naming the field.
     */
    @UiThread
    public TeamDetailsFragment_ViewBinding(TeamDetailsFragment target, View source) {
        this.target = target;

        target.lvTeamTypeListview = Utils.findRequiredViewAsType(source, R.id.lv_team_type_listview, "field 'lvTeamTypeListview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvTeamTypeListview = null;
    }
}
