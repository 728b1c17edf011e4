/*
 * Assigns CheckInOnBehalfOfFragment's percentage text view and list view from the inflated layout
 * and clears them on unbind. Each lookup fails with an error naming the field if the layout lacks
 * that id. unbind may run once; a second call throws because target has already been nulled.
 */
package com.alnelix.htq.fragment.indicator.formalities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class CheckInOnBehalfOfFragment_ViewBinding implements Unbinder {
    private CheckInOnBehalfOfFragment target;

    @UiThread
    public CheckInOnBehalfOfFragment_ViewBinding(CheckInOnBehalfOfFragment target, View source) {
        this.target = target;

        target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_Percentage, "field 'tvPercentage'", TextView.class);
        target.lvAllResinvest = Utils.findRequiredViewAsType(source, R.id.lv_all_resinvest, "field 'lvAllResinvest'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInOnBehalfOfFragment target = this.target;
        // Throws when the bindings have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPercentage = null;
        target.lvAllResinvest = null;
    }
}
