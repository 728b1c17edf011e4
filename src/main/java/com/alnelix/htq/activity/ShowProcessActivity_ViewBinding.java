/*
 * Assigns the nine view fields of ShowProcessActivity from a layout tree by id, with no click
 * listeners. The constructor runs once per bind, and unbind nulls the same nine fields. Each
 * lookup throws when its id is missing or has the wrong type, so a layout change that drops one of
 * these ids fails at bind time rather than later.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class ShowProcessActivity_ViewBinding implements Unbinder {
    private ShowProcessActivity target;

    @UiThread
    public ShowProcessActivity_ViewBinding(ShowProcessActivity target) {
        // Uses the decor view as the search root, so setContentView must have run before
        // ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowProcessActivity_ViewBinding(ShowProcessActivity target, View source) {
        this.target = target;

        // viewImmersion is bound as a plain View because the activity only needs its position and
        // size, not a specific widget type.
        target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
        target.titlemsg = Utils.findRequiredViewAsType(source, R.id.titlemsg, "field 'titlemsg'", TextView.class);
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
        target.tvShowName = Utils.findRequiredViewAsType(source, R.id.tv_show_name, "field 'tvShowName'", TextView.class);
        target.tvShowType = Utils.findRequiredViewAsType(source, R.id.tv_show_type, "field 'tvShowType'", TextView.class);
        target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tvShowTime'", TextView.class);
        target.tvChatTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tvChatTime'", TextView.class);
        target.tvCompanyDetails = Utils.findRequiredViewAsType(source, R.id.tv_company_details, "field 'tvCompanyDetails'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowProcessActivity target = this.target;
        // Clearing target first makes a repeated unbind throw rather than null fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewImmersion = null;
        target.back = null;
        target.titlemsg = null;
        target.imgCover = null;
        target.tvShowName = null;
        target.tvShowType = null;
        target.tvShowTime = null;
        target.tvChatTime = null;
        target.tvCompanyDetails = null;
    }
}
