package com.alnelix.htq.fragment.register.aboroad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

/**
 * Wires the fragment_abroad_one layout into an AbroadOne: it fills twelve view fields and attaches
 * click listeners to four views. Every listener forwards the tapped view to the single
 * onViewClicked(View), which branches on its id. unbind() nulls the fields, removes the listeners
 * and may run only once.
 */
public class AbroadOne_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second call is detected.
     */
    private AbroadOne target;

    /**
     * These four hold the views that got click listeners, so unbind() can remove them after the
     * fragment's fields are cleared. One of them, tv_net_protocol, has no field on the fragment.
     */
    private View view2131296694;
    private View view2131296323;
    private View view2131296296;
    private View view2131297255;

    @UiThread
    public AbroadOne_ViewBinding(final AbroadOne target, View source) {
        // The final target parameter is captured by each listener below. This is why the lambdas
        // keep working even though this.target is later cleared.
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is of another type. A
        // layout mismatch therefore fails while binding.
        target.etInlandAccount = Utils.findRequiredViewAsType(source, R.id.et_inland_account, "field 'etInlandAccount'", EditText.class);
        target.etInlandCode = Utils.findRequiredViewAsType(source, R.id.et_inland_code, "field 'etInlandCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.msg_mm, "field 'msgMm' and method 'onViewClicked'");
        target.msgMm = Utils.castView(view, R.id.msg_mm, "field 'msgMm'", TextView.class);
        view2131296694 = view;
        // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
        // handled, and then calls doClick with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etInlandPassword = Utils.findRequiredViewAsType(source, R.id.et_inland_password, "field 'etInlandPassword'", EditText.class);
        target.llInlandStrat = Utils.findRequiredViewAsType(source, R.id.ll_inland_strat, "field 'llInlandStrat'", LinearLayout.class);
        target.etInlandRealName = Utils.findRequiredViewAsType(source, R.id.et_inland_real_name, "field 'etInlandRealName'", EditText.class);
        target.etInlandCompanyName = Utils.findRequiredViewAsType(source, R.id.et_inland_company_name, "field 'etInlandCompanyName'", EditText.class);
        target.etInlandCompanyPosition = Utils.findRequiredViewAsType(source, R.id.et_inland_company_position, "field 'etInlandCompanyPosition'", EditText.class);
        target.llInlandNext = Utils.findRequiredViewAsType(source, R.id.ll_inland_next, "field 'llInlandNext'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_register_next, "field 'btnRegisterNext' and method 'onViewClicked'");
        target.btnRegisterNext = Utils.castView(view, R.id.btn_register_next, "field 'btnRegisterNext'", Button.class);
        view2131296323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_net_protocol, "field 'checkBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.al_net_protocol, "field 'relativeLayout' and method 'onViewClicked'");
        target.relativeLayout = Utils.castView(view, R.id.al_net_protocol, "field 'relativeLayout'", RelativeLayout.class);
        view2131296296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is looked up only so it can get a listener, and it is not stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.tv_net_protocol, "method 'onViewClicked'");
        view2131297255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AbroadOne target = this.target;
        // A repeated unbind() throws instead of failing on the already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        target.etInlandAccount = null;
        target.etInlandCode = null;
        target.msgMm = null;
        target.etInlandPassword = null;
        target.llInlandStrat = null;
        target.etInlandRealName = null;
        target.etInlandCompanyName = null;
        target.etInlandCompanyPosition = null;
        target.llInlandNext = null;
        target.btnRegisterNext = null;
        target.checkBox = null;
        target.relativeLayout = null;

        // Each listener is removed before its reference is dropped, so these views no longer
        // forward taps to the fragment.
        view2131296694.setOnClickListener(null);
        view2131296694 = null;
        view2131296323.setOnClickListener(null);
        view2131296323 = null;
        view2131296296.setOnClickListener(null);
        view2131296296 = null;
        view2131297255.setOnClickListener(null);
        view2131297255 = null;
    }
}
