/*
 * Keeps a four-page ViewPager, four CheckBoxes used as tabs, and a sliding RelativeLayout panel in
 * step. Checking a box moves the pager to its page, unchecks the other three, resizes the panel
 * through one shared LayoutParams object and slides it in. Unchecking a box hides the panel with a
 * downward animation. Swiping the pager works the other way: onPageSelected clears every box and
 * checks the matching one, which runs the checked-change listener again. onClick re-applies the
 * panel layout for a box that is checked after a click, without touching the pager.
 */
package com.alnelix.htq.callback;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.tools.AnimationUtil;
import com.alnelix.htq.tools.Utils;

/**
 * Must be built after the activity's content view is set, because the constructor finds the boxes
 * by id and registers listeners on them at once.
 */
public class TabEventListener implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private Activity activity;
    private ViewPager viewPager;
    RelativeLayout relativeLayout;
    /**
     * The panel's own LayoutParams, read once in the constructor. Every branch changes this same
     * object and then hands it back through setLayoutParams so the new size and margin are laid
     * out.
     */
    RelativeLayout.LayoutParams params;
    CheckBox rb_home, rb_info, rb_chat, rb_message;
    TextView tvUnreadMessage;
    /**
     * Used only to read the default display's height in pixels for the half-height pages.
     */
    private final WindowManager wm;

    /**
     * Shared by all four boxes and chosen by view id. Each checked branch keeps the same order:
     * move the pager, uncheck the other boxes, then show and size the panel. Unchecking a box that
     * was checked fires this listener again with isChecked false, which hides the panel. The show
     * step therefore has to come after the unchecks, or the panel would end up hidden.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_home:
                    if (isChecked) {
                        // Page indexes 0 to 3 follow the box order home, boad, chat, message, the
                        // same mapping onPageSelected uses.
                        viewPager.setCurrentItem(0);
                        rb_info.setChecked(false);
                        rb_chat.setChecked(false);
                        rb_message.setChecked(false);
                        relativeLayout.setVisibility(View.VISIBLE);
                        // Half the display height in pixels, for example 1920 / 2 = 960; integer
                        // division drops an odd pixel. The top margin comes from
                        // Utils.dipToPx(activity, 60).
                        params.height = wm.getDefaultDisplay().getHeight() / 2;
                        params.setMargins(0, Utils.dipToPx(activity,60), 0, 0);
                        relativeLayout.setLayoutParams(params);
                        relativeLayout.setAnimation(AnimationUtil.moveToViewLocation());
                        setOnViewPagerShowListener();


                    } else {
                        // Reached when another box's checked branch or cancelAllCheckBoxChecked
                        // clears this box.
                        relativeLayout.setVisibility(View.GONE);
                        relativeLayout.setAnimation(AnimationUtil.moveToViewBottom());
                    }
                    break;
                case R.id.rb_boad:
                    if (isChecked) {
                        viewPager.setCurrentItem(1);
                        rb_home.setChecked(false);
                        rb_chat.setChecked(false);
                        rb_message.setChecked(false);
                        relativeLayout.setVisibility(View.VISIBLE);
                        // -1 is LayoutParams.MATCH_PARENT, so on this page the panel fills its
                        // parent below the same top margin.
                        params.height = -1;
                        params.setMargins(0, Utils.dipToPx(activity,60), 0, 0);
                        relativeLayout.setLayoutParams(params);
                        relativeLayout.setAnimation(AnimationUtil.moveToViewLocation());
                        setOnViewPagerShowListener();
                    } else {
                        relativeLayout.setVisibility(View.GONE);
                        relativeLayout.setAnimation(AnimationUtil.moveToViewBottom());
                    }
                    break;
                case R.id.rb_chat:
                    if (isChecked) {
                        viewPager.setCurrentItem(2);
                        rb_info.setChecked(false);
                        rb_home.setChecked(false);
                        rb_message.setChecked(false);
                        relativeLayout.setVisibility(View.VISIBLE);
                        params.height = wm.getDefaultDisplay().getHeight() / 2;
                        params.setMargins(0, Utils.dipToPx(activity,60), 0, 0);
                        relativeLayout.setLayoutParams(params);
                        relativeLayout.setAnimation(AnimationUtil.moveToViewLocation());
                        setOnViewPagerShowListener();
                    } else {
                        relativeLayout.setVisibility(View.GONE);
                        relativeLayout.setAnimation(AnimationUtil.moveToViewBottom());
                    }
                    break;
                case R.id.rb_message:
                    if (isChecked) {
                        viewPager.setCurrentItem(3);
                        rb_info.setChecked(false);
                        rb_chat.setChecked(false);
                        rb_home.setChecked(false);
                        relativeLayout.setVisibility(View.VISIBLE);
                        params.height = -1;
                        // Unlike the other pages, there is no top margin, so the panel fills the
                        // parent from its top edge.
                        params.setMargins(0, 0, 0, 0);
                        relativeLayout.setLayoutParams(params);
                        relativeLayout.setAnimation(AnimationUtil.moveToViewLocation());
                        // INVISIBLE rather than GONE, so the unread-message text keeps its space
                        // in the layout.
                        tvUnreadMessage.setVisibility(View.INVISIBLE);
                        setOnViewPagerShowListener();
                    } else {
                        relativeLayout.setVisibility(View.GONE);
                        relativeLayout.setAnimation(AnimationUtil.moveToViewBottom());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Unchecks only the boxes that are checked, since CompoundButton notifies only on a real
     * change. Each such uncheck runs the listener's else branch and hides the panel.
     */
    private void cancelAllCheckBoxChecked() {
        if (rb_home.isChecked()){
            rb_home.setChecked(false);
        }if (rb_info.isChecked()){
            rb_info.setChecked(false);
        }if (rb_chat.isChecked()){
            rb_chat.setChecked(false);
        }if (rb_message.isChecked()){
            rb_message.setChecked(false);
        }
    }

    /**
     * A missing id gives a null box, and the listener registration below then throws.
     */
    public TabEventListener(Activity activity, ViewPager viewPager, RelativeLayout relativeLayout) {
        this.activity = activity;
        this.viewPager = viewPager;
        this.relativeLayout = relativeLayout;
        params = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        rb_home = (CheckBox) activity.findViewById(R.id.rb_home);
        rb_info = (CheckBox) activity.findViewById(R.id.rb_boad);
        rb_chat = (CheckBox) activity.findViewById(R.id.rb_chat);
        rb_message = (CheckBox) activity.findViewById(R.id.rb_message);
        tvUnreadMessage = (TextView) activity.findViewById(R.id.tv_Unread_message);
        rb_home.setOnCheckedChangeListener(onCheckedChangeListener);
        rb_info.setOnCheckedChangeListener(onCheckedChangeListener);
        rb_chat.setOnCheckedChangeListener(onCheckedChangeListener);
        rb_message.setOnCheckedChangeListener(onCheckedChangeListener);
        wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    }

    private void setOnViewPagerShowListener() {
        try {
            // Hides five other views each time a page is shown. If one of these ids is absent from
            // the current layout, findViewById returns null and the exception is caught, so the
            // views after it stay as they were.
            activity.findViewById(R.id.re_setting).setVisibility(View.GONE);
            activity.findViewById(R.id.ll_labels_one).setVisibility(View.GONE);
            activity.findViewById(R.id.ll_labels_two).setVisibility(View.GONE);
            activity.findViewById(R.id.ll_labels_three).setVisibility(View.GONE);
            activity.findViewById(R.id.tv_show_studs).setVisibility(View.GONE);
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void onPageSelected(int position) {
        // Positions 0 to 3 match the setCurrentItem indexes in the listener, and any other
        // position changes nothing. Checking the box runs the listener again, which calls
        // setCurrentItem with the already selected position and re-applies the panel layout.
        switch (position) {
            case 0:
                cancelAllCheckBoxChecked();
                rb_home.setChecked(true);
                break;
            case 1:
                cancelAllCheckBoxChecked();
                rb_info.setChecked(true);
                break;
            case 2:
                cancelAllCheckBoxChecked();
                rb_chat.setChecked(true);
                break;
            case 3:
                cancelAllCheckBoxChecked();
                rb_message.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Scroll progress is not tracked; only the final page selection matters.
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    /**
     * CompoundButton toggles before its click listener runs, so isChecked here is the state after
     * the click, and the checked-change listener has already acted on it. A checked box only has
     * its panel size, margin and slide-in applied again. Unlike the listener, the message branch
     * leaves tvUnreadMessage as it is.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_home:
                if (rb_home.isChecked()) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    params.height = wm.getDefaultDisplay().getHeight() / 2;
                    params.setMargins(0, Utils.dipToPx(activity,60), 0, 0);
                    relativeLayout.setLayoutParams(params);
                    relativeLayout.setAnimation(AnimationUtil.moveToViewLocation());
                }
                break;
            case R.id.rb_boad:
                if (rb_info.isChecked()) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    params.height = -1;
                    params.setMargins(0, Utils.dipToPx(activity,60), 0, 0);
                    relativeLayout.setLayoutParams(params);
                    relativeLayout.setAnimation(AnimationUtil.moveToViewLocation());
                }
                break;
            case R.id.rb_chat:
                if (rb_chat.isChecked()) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    params.height = wm.getDefaultDisplay().getHeight() / 2;
                    params.setMargins(0, Utils.dipToPx(activity,60), 0, 0);
                    relativeLayout.setLayoutParams(params);
                    relativeLayout.setAnimation(AnimationUtil.moveToViewLocation());
                }
                break;
            case R.id.rb_message:
                if (rb_message.isChecked()) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    params.height = -1;
                    params.setMargins(0, 0, 0, 0);
                    relativeLayout.setLayoutParams(params);
                    relativeLayout.setAnimation(AnimationUtil.moveToViewLocation());
                }
                break;

        }

    }

}
