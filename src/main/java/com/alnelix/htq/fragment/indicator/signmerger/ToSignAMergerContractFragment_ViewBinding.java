/*
 * Wires ToSignAMergerContractFragment's view fields and clicks to its inflated layout. The
 * constructor finds each required view by id and stores it on the fragment. The agree, refuse and
 * have-signed views also get a debouncing click listener that calls onViewClicked. Those three
 * views are kept in fields so that unbind can remove their listeners as well as set the fragment's
 * view fields back to null.
 */
package com.alnelix.htq.fragment.indicator.signmerger;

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

public class ToSignAMergerContractFragment_ViewBinding implements Unbinder {
  private ToSignAMergerContractFragment target;

  /**
   * Kept only so that unbind can detach the click listener from each of these views.
   */
  private View agreeClickView;
  private View noAgreeClickView;
  private View haveSignClickView;

  @UiThread
  public ToSignAMergerContractFragment_ViewBinding(final ToSignAMergerContractFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in the error.
    target.wvAgreementWant = Utils.findRequiredViewAsType(source, R.id.wv_agreement_want, "field 'wvAgreementWant'", PDFView.class);
    target.cbIsagree = Utils.findRequiredViewAsType(source, R.id.cb_isagree, "field 'cbIsagree'", CheckBox.class);
    target.llBlackAgreement = Utils.findRequiredViewAsType(source, R.id.ll_black_agreement, "field 'llBlackAgreement'", LinearLayout.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", RelativeLayout.class);
    View view;
    // findRequiredView followed by castView is used where one view serves both a field and a click
    // method, so a single lookup feeds both.
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    agreeClickView = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until a
    // re-enable task, posted to the main thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_agree, "field 'btnNoAgree' and method 'onViewClicked'");
    target.btnNoAgree = Utils.castView(view, R.id.btn_no_agree, "field 'btnNoAgree'", Button.class);
    noAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llAgreeYesOrNo = Utils.findRequiredViewAsType(source, R.id.ll_agree_yes_or_no, "field 'llAgreeYesOrNo'", LinearLayout.class);
    // tv_have_Sign is also wired to onViewClicked, and its view is kept so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.tv_have_Sign, "field 'tvHaveSign' and method 'onViewClicked'");
    target.tvHaveSign = Utils.castView(view, R.id.tv_have_Sign, "field 'tvHaveSign'", TextView.class);
    haveSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToSignAMergerContractFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that touches them must not run after
    // unbind.
    target.wvAgreementWant = null;
    target.cbIsagree = null;
    target.llBlackAgreement = null;
    target.llAgreement = null;
    target.btnAgree = null;
    target.btnNoAgree = null;
    target.llAgreeYesOrNo = null;
    target.tvHaveSign = null;
    target.tvNull = null;
    target.llOne = null;

    // Removing the listeners detaches the anonymous listeners, which hold the fragment as target,
    // from the views.
    agreeClickView.setOnClickListener(null);
    agreeClickView = null;
    noAgreeClickView.setOnClickListener(null);
    noAgreeClickView = null;
    haveSignClickView.setOnClickListener(null);
    haveSignClickView = null;
  }
}
