/*
 * Wires the views of a ResInvestActivity layout into the activity's fields by id, and sends clicks
 * on the back image to the activity's onViewClicked; unbind later reverses all of it. The
 * one-argument constructor searches the window's decor view, so the activity's content view must
 * already be set when it runs. The two-argument constructor searches any root view it is given.
 * unbind may run only once after binding, because it throws when the target is already cleared.
 */
package com.alnelix.htq.fragment.indicator.responves;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class ResInvestActivity_ViewBinding implements Unbinder {
    private ResInvestActivity target;

    /**
     * Kept only so unbind can detach the click listener from the back image.
     */
    private View viewSource;

    @UiThread
    public ResInvestActivity_ViewBinding(ResInvestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResInvestActivity_ViewBinding(final ResInvestActivity target, View source) {
        this.target = target;

        View view;
        target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
        // Each required lookup fails, reporting the quoted field description, if the id is absent
        // from the layout, so every id bound here must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        viewSource = view;
        // The debouncing base class collapses rapid repeat taps, so a quick double tap on the back
        // image calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titlemsg = Utils.findRequiredViewAsType(source, R.id.titlemsg, "field 'titlemsg'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.lvAllResinvest = Utils.findRequiredViewAsType(source, R.id.lv_all_resinvest, "field 'lvAllResinvest'", ListView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.detailsRate = Utils.findRequiredViewAsType(source, R.id.details_rate, "field 'detailsRate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResInvestActivity target = this.target;
        // Checking and clearing target before anything else makes a second unbind throw instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tou1 = null;
        target.imageBack = null;
        target.titlemsg = null;
        target.back = null;
        target.titleLayout = null;
        target.lvAllResinvest = null;
        target.progress = null;
        target.detailsRate = null;

        // The listener is removed through the saved view because the imageBack field has just been
        // nulled.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
