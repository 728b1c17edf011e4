/*
 * Binds the first-installment payment fragment's views: the constructor looks up fourteen views by
 * id in the inflated layout and stores each in a field of the target. Four of them
 * (image_time_select, tv_preview, updata_card, btn_commit) also get debounced click listeners that
 * pass the clicked view to the target's onViewClicked. Those four views are also kept in this
 * object's own fields. unbind clears the target's fields first, then uses these kept views to
 * remove the listeners, and throws IllegalStateException if it is called again.
 */
package com.alnelix.htq.fragment.indicator.buildteam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class ToPayOfBuildTeamOneFragment_ViewBinding implements Unbinder {
    private ToPayOfBuildTeamOneFragment target;

    /**
     * Needed because unbind nulls the target's fields before it removes the listeners, so it has
     * to reach these views another way.
     */
    private View view7f0800ab;
    private View view7f0801bb;
    private View view7f08005c;
    private View view7f0800aa;

    /**
     * Must run on the UI thread with source being the fragment's inflated root; a missing id or a
     * view of the wrong type throws an exception naming the field from the text argument.
     */
    @UiThread
    public ToPayOfBuildTeamOneFragment_ViewBinding(final ToPayOfBuildTeamOneFragment target, View source) {
        this.target = target;

        View view;
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        target.tvZongjia = Utils.findRequiredViewAsType(source, R.id.tv_zongjia, "field 'tvZongjia'", TextView.class);
        target.tvBili = Utils.findRequiredViewAsType(source, R.id.tv_bili, "field 'tvBili'", TextView.class);
        target.tvBcyfje = Utils.findRequiredViewAsType(source, R.id.tv_bcyfje, "field 'tvBcyfje'", TextView.class);
        target.tvCompanyAccountName = Utils.findRequiredViewAsType(source, R.id.tv_company_account_name, "field 'tvCompanyAccountName'", TextView.class);
        target.tvOpeningBank = Utils.findRequiredViewAsType(source, R.id.tv_Opening_bank, "field 'tvOpeningBank'", TextView.class);
        target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.etCashFlowTime = Utils.findRequiredViewAsType(source, R.id.et_Cash_flow_time, "field 'etCashFlowTime'", EditText.class);
        // A plain View lookup comes first because the view is used both as the typed field and as
        // the one given the listener.
        view = Utils.findRequiredView(source, R.id.image_time_select, "field 'imageTimeSelect' and method 'onViewClicked'");
        target.imageTimeSelect = Utils.castView(view, R.id.image_time_select, "field 'imageTimeSelect'", RelativeLayout.class);
        view7f0800ab = view;
        // ButterKnife's debouncing listener calls doClick only when no earlier debounced click is
        // still pending, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
        target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
        view7f0801bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.updata_card, "field 'updataCard' and method 'onViewClicked'");
        target.updataCard = Utils.castView(view, R.id.updata_card, "field 'updataCard'", TextView.class);
        view7f08005c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Debouncing here is separate from the fragment disabling btnCommit while a submit is
        // pending.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        view7f0800aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // reHave holds the payment info block that sHandler shows or hides.
        target.reHave = Utils.findRequiredViewAsType(source, R.id.re_have, "field 'reHave'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToPayOfBuildTeamOneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeat call is caught at the check above.
        this.target = null;

        target.tvNull = null;
        target.tvZongjia = null;
        target.tvBili = null;
        target.tvBcyfje = null;
        target.tvCompanyAccountName = null;
        target.tvOpeningBank = null;
        target.tvBankAccount = null;
        target.etCompanyName = null;
        target.etCashFlowTime = null;
        target.imageTimeSelect = null;
        target.tvPreview = null;
        target.updataCard = null;
        target.btnCommit = null;
        target.reHave = null;

        // Removing each listener drops the anonymous listener that still holds the fragment, so a
        // view that outlives the binding does not keep it.
        view7f0800ab.setOnClickListener(null);
        view7f0800ab = null;
        view7f0801bb.setOnClickListener(null);
        view7f0801bb = null;
        view7f08005c.setOnClickListener(null);
        view7f08005c = null;
        view7f0800aa.setOnClickListener(null);
        view7f0800aa = null;
    }
}
