/*
 * Binds the sign-agreement fragment's views: the constructor looks up thirteen views by id in the
 * inflated layout and stores each in a field of the target fragment. Three of them (tv_have_Sign,
 * btn_agree, btn_no_agree) also get click listeners that pass the clicked view to the target's
 * onViewClicked. Those three views are also kept in this object's own fields so that unbind can
 * detach their listeners. unbind clears every target field and may be called only once per
 * binding.
 */
package com.alnelix.htq.fragment.indicator.buildteam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.github.barteksc.pdfviewer.PDFView;

public class SignAconsultancyFragment_ViewBinding implements Unbinder {
    private SignAconsultancyFragment target;

    /**
     * Kept apart from the target's fields because unbind nulls those fields before it detaches the
     * listeners, and still needs these views to do it.
     */
    private View view7f080098;
    private View view7f08009b;
    private View view7f0801de;
    /**
     * Must run on the UI thread, with source being the fragment's inflated root; if any id is
     * missing or has the wrong type, an exception names the field given in the text argument.
     */
    @UiThread
    public SignAconsultancyFragment_ViewBinding(final SignAconsultancyFragment target, View source) {
        this.target = target;

        View view;
        // The agreement document is shown in a PDFView from the barteksc pdfviewer library.
        target.wvAgreementWant = Utils.findRequiredViewAsType(source, R.id.wv_agreement_want, "field 'wvAgreementWant'", PDFView.class);
        target.cbIsagree = Utils.findRequiredViewAsType(source, R.id.cb_isagree, "field 'cbIsagree'", CheckBox.class);
        target.llBlackAgreement = Utils.findRequiredViewAsType(source, R.id.ll_black_agreement, "field 'llBlackAgreement'", LinearLayout.class);
        target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", RelativeLayout.class);
        // Looked up as a plain View first because the same view is needed both as the typed field
        // and for setting the listener.
        view = Utils.findRequiredView(source, R.id.tv_have_Sign, "field 'tvHaveSign' and method 'onViewClicked'");
        target.tvHaveSign = Utils.castView(view, R.id.tv_have_Sign, "field 'tvHaveSign'", TextView.class);
        view7f0801de = view;
        // ButterKnife's debouncing listener calls doClick for a click only when no earlier
        // debounced click is still pending, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIsrefuse = Utils.findRequiredViewAsType(source, R.id.tv_isrefuse, "field 'tvIsrefuse'", TextView.class);
        // The agree and refuse buttons share onViewClicked with tv_have_Sign, so the target has to
        // tell them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
        target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
        view7f080098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_no_agree, "field 'btnNoAgree' and method 'onViewClicked'");
        target.btnNoAgree = Utils.castView(view, R.id.btn_no_agree, "field 'btnNoAgree'", Button.class);
        view7f08009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAgreeYesOrNo = Utils.findRequiredViewAsType(source, R.id.ll_agree_yes_or_no, "field 'llAgreeYesOrNo'", LinearLayout.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
        target.reOne = Utils.findRequiredViewAsType(source, R.id.re_one, "field 'reOne'", RelativeLayout.class);
        target.llTextNull = Utils.findRequiredViewAsType(source, R.id.ll_text_null, "field 'llTextNull'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignAconsultancyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a later call is detected as a repeat even if a step below throws.
        this.target = null;

        target.wvAgreementWant = null;
        target.cbIsagree = null;
        target.llBlackAgreement = null;
        target.llAgreement = null;
        target.tvHaveSign = null;
        target.tvIsrefuse = null;
        target.btnAgree = null;
        target.btnNoAgree = null;
        target.llAgreeYesOrNo = null;
        target.tvNull = null;
        target.tvWait = null;
        target.reOne = null;
        target.llTextNull = null;

        // Removing each listener drops the anonymous listener that still holds the fragment, so a
        // view that outlives the binding does not keep it alive.
        view7f0801de.setOnClickListener(null);
        view7f0801de = null;
        view7f080098.setOnClickListener(null);
        view7f080098 = null;
        view7f08009b.setOnClickListener(null);
        view7f08009b = null;
    }
}
