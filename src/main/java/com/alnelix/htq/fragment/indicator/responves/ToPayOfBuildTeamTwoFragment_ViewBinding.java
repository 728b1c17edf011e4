/*
 * Binds the ToPayOfBuildTeamTwoFragment layout. Fifteen views are looked up by id in the given
 * source view and stored in the fragment's fields. Four of them (the date area, the preview link,
 * the upload area and the commit button) get debounced click listeners. Each of those listeners
 * calls the fragment's onViewClicked with the clicked view, which tells them apart by id. unbind
 * reverses this and may be called only once.
 */
package com.alnelix.htq.fragment.indicator.responves;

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

public class ToPayOfBuildTeamTwoFragment_ViewBinding implements Unbinder {
    private ToPayOfBuildTeamTwoFragment target;

    /**
     * One saved view per listener, so unbind can detach exactly the four listeners this binding
     * set.
     */
    private View viewSource;
    private View viewSource1;
    private View viewSource2;
    private View viewSource3;

    @UiThread
    public ToPayOfBuildTeamTwoFragment_ViewBinding(final ToPayOfBuildTeamTwoFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails, reporting the quoted field description, if its id is
        // missing, so a layout that drops one of these ids breaks binding when the view is
        // created.
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        target.tvZongjia = Utils.findRequiredViewAsType(source, R.id.tv_zongjia, "field 'tvZongjia'", TextView.class);
        target.tvBili = Utils.findRequiredViewAsType(source, R.id.tv_bili, "field 'tvBili'", TextView.class);
        target.tvBcyfje = Utils.findRequiredViewAsType(source, R.id.tv_bcyfje, "field 'tvBcyfje'", TextView.class);
        target.tvCompanyAccountName = Utils.findRequiredViewAsType(source, R.id.tv_company_account_name, "field 'tvCompanyAccountName'", TextView.class);
        target.tvOpeningBank = Utils.findRequiredViewAsType(source, R.id.tv_Opening_bank, "field 'tvOpeningBank'", TextView.class);
        target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.etCashFlowTime = Utils.findRequiredViewAsType(source, R.id.et_Cash_flow_time, "field 'etCashFlowTime'", EditText.class);
        // Clickable views are fetched untyped first, so the same View can be cast into the field
        // and kept for the listener.
        view = Utils.findRequiredView(source, R.id.image_time_select, "field 'imageTimeSelect' and method 'onViewClicked'");
        target.imageTimeSelect = Utils.castView(view, R.id.image_time_select, "field 'imageTimeSelect'", RelativeLayout.class);
        viewSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets onViewClicked switch on the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
        target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
        viewSource1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.updataCard = Utils.findRequiredViewAsType(source, R.id.updata_card, "field 'updataCard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_upload, "field 'imageUpload' and method 'onViewClicked'");
        target.imageUpload = Utils.castView(view, R.id.image_upload, "field 'imageUpload'", RelativeLayout.class);
        viewSource2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewSource3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // reHave is the field the fragment's sHandler checks to tell whether the views are still
        // bound.
        target.reHave = Utils.findRequiredViewAsType(source, R.id.re_have, "field 'reHave'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToPayOfBuildTeamTwoFragment target = this.target;
        // Checking and clearing target first means a repeat call throws IllegalStateException
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
        target.imageUpload = null;
        target.btnCommit = null;
        target.reHave = null;

        // The listeners are removed through the saved views, which still reference the same
        // objects after the fields are nulled.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
        viewSource3.setOnClickListener(null);
        viewSource3 = null;
    }
}
