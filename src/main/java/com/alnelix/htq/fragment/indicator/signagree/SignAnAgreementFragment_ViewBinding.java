/*
 * Connects `SignAnAgreementFragment` to its inflated layout. The constructor looks up each of the
 * fragment's eleven bound view fields by id and stores it in the fragment. For the agree, refuse
 * and signed-text views it also installs click listeners that forward to `onViewClicked`. `unbind`
 * nulls every field, removes those three listeners and drops the fragment reference, so it can run
 * only once.
 */
package com.alnelix.htq.fragment.indicator.signagree;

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

public class SignAnAgreementFragment_ViewBinding implements Unbinder {
  /**
   * Held until `unbind`; null afterwards marks the bindings as cleared.
   */
  private SignAnAgreementFragment target;

  /**
   * The clickable views are kept in the binding itself, because `unbind` nulls the fragment's
   * fields before it removes the listeners.
   */
  private View btnAgreeClickView;

  private View btnNoAgreeClickView;

  private View tvHaveSignClickView;

  @UiThread
  public SignAnAgreementFragment_ViewBinding(final SignAnAgreementFragment target, View source) {
    this.target = target;

    // Reused for the three clickable views, each of which needs both a listener and a typed field.
    View view;
    target.wvAgreementWant = Utils.findRequiredViewAsType(source, R.id.wv_agreement_want, "field 'wvAgreementWant'", PDFView.class);
    target.cbIsagree = Utils.findRequiredViewAsType(source, R.id.cb_isagree, "field 'cbIsagree'", CheckBox.class);
    target.llBlackAgreement = Utils.findRequiredViewAsType(source, R.id.ll_black_agreement, "field 'llBlackAgreement'", LinearLayout.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", RelativeLayout.class);
    // Looking the view up untyped first, then casting, keeps a plain `View` for the listener and
    // the stored reference.
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    btnAgreeClickView = view;
    // The debouncing listener drops rapid repeat taps before forwarding, which limits duplicate
    // agree requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same `onViewClicked`, which tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_agree, "field 'btnNoAgree' and method 'onViewClicked'");
    target.btnNoAgree = Utils.castView(view, R.id.btn_no_agree, "field 'btnNoAgree'", Button.class);
    btnNoAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAgreeYesOrNo = Utils.findRequiredViewAsType(source, R.id.ll_agree_yes_or_no, "field 'llAgreeYesOrNo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_have_Sign, "field 'tvHaveSign' and method 'onViewClicked'");
    target.tvHaveSign = Utils.castView(view, R.id.tv_have_Sign, "field 'tvHaveSign'", TextView.class);
    tvHaveSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.tvDqd = Utils.findRequiredViewAsType(source, R.id.tv_dqd, "field 'tvDqd'", TextView.class);
    target.tvIsrefuse = Utils.findRequiredViewAsType(source, R.id.tv_isrefuse, "field 'tvIsrefuse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignAnAgreementFragment target = this.target;
    // A second call throws, because `target` is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the fragment's handlers see `tvNull` and `wvAgreementWant` as null
    // and skip their UI work.
    target.wvAgreementWant = null;
    target.cbIsagree = null;
    target.llBlackAgreement = null;
    target.llAgreement = null;
    target.btnAgree = null;
    target.btnNoAgree = null;
    target.llAgreeYesOrNo = null;
    target.tvHaveSign = null;
    target.tvNull = null;
    target.tvDqd = null;
    target.tvIsrefuse = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // forwarding callbacks.
    btnAgreeClickView.setOnClickListener(null);
    btnAgreeClickView = null;
    btnNoAgreeClickView.setOnClickListener(null);
    btnNoAgreeClickView = null;
    tvHaveSignClickView.setOnClickListener(null);
    tvHaveSignClickView = null;
  }
}
