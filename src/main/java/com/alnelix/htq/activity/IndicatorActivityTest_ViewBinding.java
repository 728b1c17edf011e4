/*
 * Connects the views of an IndicatorActivityTest screen to that activity's fields and click
 * handler, and later disconnects them. The constructor looks up each id under a source view, casts
 * it to the field's widget type and stores it on the target. For each clickable view it also
 * installs a debouncing listener that forwards to target.onViewClicked, and keeps the raw View in
 * a private field. unbind reverses this: it clears the target's view fields, removes those
 * listeners and drops its own references. It needs the layout to be in place before construction,
 * and unbind may run only once per binding.
 */
package com.alnelix.htq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelix.htq.R;

public class IndicatorActivityTest_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null as its
   * marker that the bindings are already cleared.
   */
  private IndicatorActivityTest target;

  /**
   * These eighteen fields hold the same View objects that were assigned to the matching target
   * fields, typed only as View. They are kept here so unbind can still detach the listeners after
   * the target's own fields have been nulled.
   */
  private View imgChatClickView;
  private View imgIntentionClickView;
  private View imgTeamClickView;
  private View imgInvestigationClickView;
  private View imgMergerClickView;
  private View imgServicerClickView;
  private View imgProceduresClickView;
  private View imgCompleteClickView;
  private View tvChatClickView;
  private View tvIntentionClickView;
  private View tvTeamClickView;
  private View tvInvestigationClickView;
  private View tvMergerClickView;
  private View tvServiceClickView;
  private View tvProceduresClickView;
  private View tvCompleteClickView;
  private View tvAllProgressClickView;
  private View imageChatClickView;

  @UiThread
  public IndicatorActivityTest_ViewBinding(IndicatorActivityTest target) {
    // Binds against the window's decor view, so ids are searched across the whole window. This
    // only works after the activity has set its content view; otherwise the first required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndicatorActivityTest_ViewBinding(final IndicatorActivityTest target, View source) {
    // Stored before any lookup, so unbind always has a target if construction completed.
    this.target = target;

    // Reused for every clickable view: it holds the uncast lookup result just long enough to cast
    // it, remember it and attach a listener.
    View view;
    // findRequiredView throws if the id is absent, and its message includes this description.
    // Construction therefore stops at the first missing view, and the fields assigned before it
    // stay set on the target.
    target.viewImmersion = Utils.findRequiredView(source, R.id.view_immersion, "field 'viewImmersion'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.titlemsg = Utils.findRequiredViewAsType(source, R.id.titlemsg, "field 'titlemsg'", TextView.class);
    // The description names both the field and onViewClicked, so a missing id reports that the
    // click binding failed as well as the field.
    view = Utils.findRequiredView(source, R.id.img_chat, "field 'imgChat' and method 'onViewClicked'");
    // castView checks the view's type and fails with this description if it is not an ImageView,
    // rather than leaving a wrong-typed field.
    target.imgChat = Utils.castView(view, R.id.img_chat, "field 'imgChat'", ImageView.class);
    imgChatClickView = view;
    // Butterknife's DebouncingOnClickListener keeps one enabled flag shared by all its instances
    // and re-enables it from a post to the main thread. As a result, taps on any two of these
    // views within the same frame deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same method with the clicked view, so
        // onViewClicked has to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // The arrow images between the step icons are only looked up; they get no listener and no
    // click-view field.
    target.imgArrowOne = Utils.findRequiredViewAsType(source, R.id.img_arrow_one, "field 'imgArrowOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_intention, "field 'imgIntention' and method 'onViewClicked'");
    target.imgIntention = Utils.castView(view, R.id.img_intention, "field 'imgIntention'", ImageView.class);
    imgIntentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgArrowTwo = Utils.findRequiredViewAsType(source, R.id.img_arrow_two, "field 'imgArrowTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_team, "field 'imgTeam' and method 'onViewClicked'");
    target.imgTeam = Utils.castView(view, R.id.img_team, "field 'imgTeam'", ImageView.class);
    imgTeamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgArrowThree = Utils.findRequiredViewAsType(source, R.id.img_arrow_three, "field 'imgArrowThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_investigation, "field 'imgInvestigation' and method 'onViewClicked'");
    target.imgInvestigation = Utils.castView(view, R.id.img_investigation, "field 'imgInvestigation'", ImageView.class);
    imgInvestigationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgArrowFour = Utils.findRequiredViewAsType(source, R.id.img_arrow_four, "field 'imgArrowFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_merger, "field 'imgMerger' and method 'onViewClicked'");
    target.imgMerger = Utils.castView(view, R.id.img_merger, "field 'imgMerger'", ImageView.class);
    imgMergerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgArrowFive = Utils.findRequiredViewAsType(source, R.id.img_arrow_five, "field 'imgArrowFive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_servicer, "field 'imgServicer' and method 'onViewClicked'");
    target.imgServicer = Utils.castView(view, R.id.img_servicer, "field 'imgServicer'", ImageView.class);
    imgServicerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgArrowSix = Utils.findRequiredViewAsType(source, R.id.img_arrow_six, "field 'imgArrowSix'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_procedures, "field 'imgProcedures' and method 'onViewClicked'");
    target.imgProcedures = Utils.castView(view, R.id.img_procedures, "field 'imgProcedures'", ImageView.class);
    imgProceduresClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgArrowSeven = Utils.findRequiredViewAsType(source, R.id.img_arrow_seven, "field 'imgArrowSeven'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_complete, "field 'imgComplete' and method 'onViewClicked'");
    target.imgComplete = Utils.castView(view, R.id.img_complete, "field 'imgComplete'", ImageView.class);
    imgCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text labels are clickable separately from the icons above, so a tap on either the icon
    // or the label of a step reaches onViewClicked, each with its own id.
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    tvChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intention, "field 'tvIntention' and method 'onViewClicked'");
    target.tvIntention = Utils.castView(view, R.id.tv_intention, "field 'tvIntention'", TextView.class);
    tvIntentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onViewClicked'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    tvTeamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_investigation, "field 'tvInvestigation' and method 'onViewClicked'");
    target.tvInvestigation = Utils.castView(view, R.id.tv_investigation, "field 'tvInvestigation'", TextView.class);
    tvInvestigationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merger, "field 'tvMerger' and method 'onViewClicked'");
    target.tvMerger = Utils.castView(view, R.id.tv_merger, "field 'tvMerger'", TextView.class);
    tvMergerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_procedures, "field 'tvProcedures' and method 'onViewClicked'");
    target.tvProcedures = Utils.castView(view, R.id.tv_procedures, "field 'tvProcedures'", TextView.class);
    tvProceduresClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll container and frame are plain lookups with no click handling.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HorizontalScrollView.class);
    target.layoutFrame = Utils.findRequiredViewAsType(source, R.id.layout_frame, "field 'layoutFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_progress, "field 'tvAllProgress' and method 'onViewClicked'");
    target.tvAllProgress = Utils.castView(view, R.id.tv_all_progress, "field 'tvAllProgress'", TextView.class);
    tvAllProgressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imageChat has its own id, separate from img_chat, and its own listener, though it goes to
    // the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.image_chat, "field 'imageChat' and method 'onViewClicked'");
    target.imageChat = Utils.castView(view, R.id.image_chat, "field 'imageChat'", ImageView.class);
    imageChatClickView = view;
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
    // Reading the field into a local before nulling it lets the rest of the method work on the
    // target while any second unbind call hits the null check and throws.
    IndicatorActivityTest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any activity code that still uses
    // them must not run after unbind.
    target.viewImmersion = null;
    target.back = null;
    target.titlemsg = null;
    target.imgChat = null;
    target.imgArrowOne = null;
    target.imgIntention = null;
    target.imgArrowTwo = null;
    target.imgTeam = null;
    target.imgArrowThree = null;
    target.imgInvestigation = null;
    target.imgArrowFour = null;
    target.imgMerger = null;
    target.imgArrowFive = null;
    target.imgServicer = null;
    target.imgArrowSix = null;
    target.imgProcedures = null;
    target.imgArrowSeven = null;
    target.imgComplete = null;
    target.tvChat = null;
    target.tvIntention = null;
    target.tvTeam = null;
    target.tvInvestigation = null;
    target.tvMerger = null;
    target.tvService = null;
    target.tvProcedures = null;
    target.tvComplete = null;
    target.scrollView = null;
    target.layoutFrame = null;
    target.tvAllProgress = null;
    target.imageChat = null;

    // Removing each listener releases the anonymous listener, which captures the target, so the
    // views no longer hold the activity. These fields cannot be null here because the constructor
    // either set all of them or threw.
    imgChatClickView.setOnClickListener(null);
    imgChatClickView = null;
    imgIntentionClickView.setOnClickListener(null);
    imgIntentionClickView = null;
    imgTeamClickView.setOnClickListener(null);
    imgTeamClickView = null;
    imgInvestigationClickView.setOnClickListener(null);
    imgInvestigationClickView = null;
    imgMergerClickView.setOnClickListener(null);
    imgMergerClickView = null;
    imgServicerClickView.setOnClickListener(null);
    imgServicerClickView = null;
    imgProceduresClickView.setOnClickListener(null);
    imgProceduresClickView = null;
    imgCompleteClickView.setOnClickListener(null);
    imgCompleteClickView = null;
    tvChatClickView.setOnClickListener(null);
    tvChatClickView = null;
    tvIntentionClickView.setOnClickListener(null);
    tvIntentionClickView = null;
    tvTeamClickView.setOnClickListener(null);
    tvTeamClickView = null;
    tvInvestigationClickView.setOnClickListener(null);
    tvInvestigationClickView = null;
    tvMergerClickView.setOnClickListener(null);
    tvMergerClickView = null;
    tvServiceClickView.setOnClickListener(null);
    tvServiceClickView = null;
    tvProceduresClickView.setOnClickListener(null);
    tvProceduresClickView = null;
    tvCompleteClickView.setOnClickListener(null);
    tvCompleteClickView = null;
    tvAllProgressClickView.setOnClickListener(null);
    tvAllProgressClickView = null;
    imageChatClickView.setOnClickListener(null);
    imageChatClickView = null;
  }
}
