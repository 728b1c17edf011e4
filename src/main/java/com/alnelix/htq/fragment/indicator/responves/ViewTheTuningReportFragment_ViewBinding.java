/*
 * Binds the five report-fragment views by id from the given source, and sends debounced clicks on
 * btnAgree to the fragment's no-argument onViewClicked. unbind clears those fields, detaches that
 * one listener and throws if called a second time.
 */
package com.alnelix.htq.fragment.indicator.responves;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;
import com.github.barteksc.pdfviewer.PDFView;

public class ViewTheTuningReportFragment_ViewBinding implements Unbinder {
    private ViewTheTuningReportFragment target;

    private View viewSource;

    @UiThread
    public ViewTheTuningReportFragment_ViewBinding(final ViewTheTuningReportFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Fetched as a plain View with no cast, so any widget type can carry this id.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        target.wvJzbg = Utils.findRequiredViewAsType(source, R.id.wv_jzbg, "field 'wvJzbg'", PDFView.class);
        // Fetched untyped first, so the same object can be cast into the field and kept in
        // viewSource for unbind.
        view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
        target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", TextView.class);
        viewSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewTheTuningReportFragment target = this.target;
        // Checking and clearing target first makes a second unbind throw instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.view = null;
        target.tvNull = null;
        target.wvJzbg = null;
        target.btnAgree = null;

        // Detaches the only listener this binding set.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
