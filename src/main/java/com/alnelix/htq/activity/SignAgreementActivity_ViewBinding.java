/*
 * Fills the twelve view fields of SignAgreementActivity from a layout tree by id. It also connects
 * both the agree and decline buttons to the single onViewClicked method, which tells them apart by
 * view id. Each button view is kept in its own field so unbind can remove its listener. unbind may
 * run once: it nulls every field, then detaches both listeners so the views no longer reference
 * the activity.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class SignAgreementActivity_ViewBinding implements Unbinder {
    private SignAgreementActivity target;
    /**
     * These two fields hold the same views as btnAgree and btnNoAgree, so unbind can still remove
     * their listeners after the activity's own fields are nulled.
     */
    private View viewBtnAgree;
    private View viewBtnNoAgree;

    @UiThread
    public SignAgreementActivity_ViewBinding(SignAgreementActivity target) {
        // The decor view is the search root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignAgreementActivity_ViewBinding(final SignAgreementActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
        target.titlemsg = Utils.findRequiredViewAsType(source, R.id.titlemsg, "field 'titlemsg'", TextView.class);
        target.vSeekTop = Utils.findRequiredView(source, R.id.v_seek_top, "field 'vSeekTop'");
        target.wvAgreementWant = Utils.findRequiredViewAsType(source, R.id.wv_agreement_want, "field 'wvAgreementWant'", WebView.class);
        target.cbIsagree = Utils.findRequiredViewAsType(source, R.id.cb_isagree, "field 'cbIsagree'", CheckBox.class);
        target.llBlackAgreement = Utils.findRequiredViewAsType(source, R.id.ll_black_agreement, "field 'llBlackAgreement'", LinearLayout.class);
        target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", RelativeLayout.class);
        // One local is reused for both buttons. Each view is looked up once, then cast for its
        // field and given a listener, and the error text names both the field and the method,
        // since a missing id breaks both.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
        target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
        viewBtnAgree = view;
        // The anonymous listener keeps the final target, so it holds a reference to the activity
        // until unbind clears it. Debouncing stops a fast double tap from sending two agreement
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_no_agree, "field 'btnNoAgree' and method 'onViewClicked'");
        target.btnNoAgree = Utils.castView(view, R.id.btn_no_agree, "field 'btnNoAgree'", Button.class);
        viewBtnNoAgree = view;
        // Uses the same onViewClicked as the agree button, which chooses status 1 or 2 from the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAgreeYesOrNo = Utils.findRequiredViewAsType(source, R.id.ll_agree_yes_or_no, "field 'llAgreeYesOrNo'", LinearLayout.class);
        target.tvHaveSign = Utils.findRequiredViewAsType(source, R.id.tv_have_Sign, "field 'tvHaveSign'", TextView.class);
        target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SignAgreementActivity target = this.target;
        // A repeated unbind throws because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titlemsg = null;
        target.vSeekTop = null;
        target.wvAgreementWant = null;
        target.cbIsagree = null;
        target.llBlackAgreement = null;
        target.llAgreement = null;
        target.btnAgree = null;
        target.btnNoAgree = null;
        target.llAgreeYesOrNo = null;
        target.tvHaveSign = null;
        target.viewImmersion = null;

        // The listeners are removed after the fields are nulled, through the saved views, so the
        // buttons stop referencing the activity.
        viewBtnAgree.setOnClickListener(null);
        viewBtnAgree = null;
        viewBtnNoAgree.setOnClickListener(null);
        viewBtnNoAgree = null;
    }
}
