/*
 * Hosts a staged project workflow: a horizontal strip of eight stage tabs sits above a frame that
 * shows one stage fragment at a time. On creation it reads the launching intent's "status",
 * "roleType", "tag" and "scroll" extras. From these it picks the fragment and title text, enables
 * or disables the tabs, and colours every stage up to the current one before scrolling the strip
 * toward it. Later tab clicks swap the fragment and title directly, and the progress label shows
 * or hides the strip. The chat icon posts a request whose reply, handled in mHandler, opens a
 * private RongIM chat with the returned host. The shared TitleBarManger object gets this activity
 * as context in initView and is asked to setBack on every resume.
 */
package com.alnelix.htq.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.GetVideoPerInfo;
import com.alnelix.htq.fragment.indicator.BuildTeamFragment;
import com.alnelix.htq.fragment.indicator.FinshFragment;
import com.alnelix.htq.fragment.indicator.FormalitiesFragment;
import com.alnelix.htq.fragment.indicator.PaymentServiceChargeFragment;
import com.alnelix.htq.fragment.indicator.ResponsibleInvestigationFragment;
import com.alnelix.htq.fragment.indicator.SignAMergerContractFragment;
import com.alnelix.htq.fragment.indicator.signagree.SignAnAgreementFragment;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.TitleBarManger;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import io.rong.imkit.RongIM;

/**
 * setTabColor treats the stages as an ordered chain: chat, intention, team, investigation, merger,
 * service, procedures, complete, with the seven arrow images lit one by one as the chain advances.
 */
public class IndicatorActivityTest extends BaseActivity {

    /**
     * Container for the single stage fragment; every replace call in this class swaps its content,
     * so its current child decides which stage page is visible.
     */
    @BindView(R.id.layout_frame)
    FrameLayout layoutFrame;
    @BindView(R.id.titlemsg)
    TextView titlemsg;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.image_chat)
    ImageView imageChat;
    /**
     * Made visible in initView; clicking it toggles scrollView, which hides or shows the whole
     * stage strip.
     */
    @BindView(R.id.tv_all_progress)
    TextView tvAllProgress;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    @BindView(R.id.img_chat)
    ImageView imgChat;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.img_intention)
    ImageView imgIntention;
    @BindView(R.id.tv_intention)
    TextView tvIntention;
    @BindView(R.id.img_team)
    ImageView imgTeam;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.img_investigation)
    ImageView imgInvestigation;
    @BindView(R.id.tv_investigation)
    TextView tvInvestigation;
    @BindView(R.id.img_merger)
    ImageView imgMerger;
    @BindView(R.id.tv_merger)
    TextView tvMerger;
    @BindView(R.id.img_servicer)
    ImageView imgServicer;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.img_procedures)
    ImageView imgProcedures;
    @BindView(R.id.tv_procedures)
    TextView tvProcedures;
    @BindView(R.id.img_complete)
    ImageView imgComplete;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.img_arrow_one)
    ImageView imgArrowOne;
    @BindView(R.id.img_arrow_two)
    ImageView imgArrowTwo;
    @BindView(R.id.img_arrow_three)
    ImageView imgArrowThree;
    @BindView(R.id.img_arrow_four)
    ImageView imgArrowFour;
    /**
     * Strip holding the stage tabs; ScrollRunnable moves it horizontally and tvAllProgress toggles
     * its visibility.
     */
    @BindView(R.id.scroll_view)
    HorizontalScrollView scrollView;
    @BindView(R.id.img_arrow_five)
    ImageView imgArrowFive;
    @BindView(R.id.img_arrow_six)
    ImageView imgArrowSix;
    @BindView(R.id.img_arrow_seven)
    ImageView imgArrowSeven;
    /**
     * Reassigned at the start of every click because a transaction can only be committed once;
     * only the stage branches of onViewClicked commit it.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Kept so onDestroy can release the status bar setup made in initView.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Title bar helper fetched in initView and stays null until then; onResume relies on onCreate
     * having already called initView.
     */
    private TitleBarManger insetance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_indicator_test);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must precede initView, which touches nearly every bound field.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first resume after onCreate, so
        // the back behaviour is re-applied each time.
        insetance.setBack();
    }

    /**
     * Sets up the title bar and status bar, then shows the starting stage and styles the tab
     * strip; the order matters because setTitle calls below need the helper's context set first.
     */
    private void initView() {
        tvAllProgress.setVisibility(View.VISIBLE);
        insetance = TitleBarManger.getInsetance();
        insetance.setContext(this);

        mImmersionBar = ImmersionBar.with(this);
        // Dark status bar icons, with 0.2f as the second argument, and viewImmersion registered as
        // the view that fills the status bar area.
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(viewImmersion).init();

        // A first fragment is committed here. loadTabWithProcessStatus below always commits
        // another replace into the same container, because its status chain ends in an
        // unconditional else. The page finally shown is therefore the one that method picks.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame, SignAnAgreementFragment.getInstance()).commit();
        // Runs before any click can arrive, so a disabled tab never reaches onViewClicked.
        setCanEnbled();
        //根据获取状态加载主 Tab fragment
        loadTabWithProcessStatus();
        //根据项目状态信息设置 Tab 项背景色及位置
        setTabColor();
    }

    /**
     * One handler serves every listed id and checks them with a run of separate if statements. The
     * ids are distinct, so at most one branch matches a given view. tv_chat and img_chat have no
     * branch, and for them, image_chat and tv_all_progress the transaction begun below is left
     * uncommitted.
     */
    @OnClick({R.id.tv_chat, R.id.img_chat, R.id.tv_intention, R.id.img_intention, R.id.tv_team, R.id.img_team, R.id.tv_investigation, R.id.img_investigation, R.id.tv_merger, R.id.img_merger, R.id.tv_service, R.id.img_servicer, R.id.tv_procedures, R.id.img_procedures, R.id.tv_complete, R.id.img_complete, R.id.image_chat, R.id.tv_all_progress})
    public void onViewClicked(View view) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // VISIBLE becomes GONE; any other state (GONE or INVISIBLE) becomes VISIBLE.
        if (view.getId() == R.id.tv_all_progress) {
            if (scrollView.getVisibility() == View.VISIBLE)
                scrollView.setVisibility(View.GONE);
            else scrollView.setVisibility(View.VISIBLE);
        }
        // The reply arrives later in mHandler, which opens the chat; the request body is the map
        // built by SharedPreferencesUtils.getHaveTokenAndRoomIdMap for this context.
        if (view.getId() == R.id.image_chat) {
            //咨询主持人用户信息
            Http.POST(mHandler, Url.VideoUserInfo, SharedPreferencesUtils.getHaveTokenAndRoomIdMap(this), null);

        }
        //签约意向
        if (view.getId() == R.id.img_intention || view.getId() == R.id.tv_intention) {
            // replace removes the current stage fragment from layoutFrame and adds this one;
            // commit schedules the change, so the frame updates after this handler returns.
            fragmentTransaction.replace(R.id.layout_frame, SignAnAgreementFragment.getInstance()).commit();
            // The title copies the tapped tab's label text, so title and tab always read the same;
            // every stage branch below follows this pattern.
            insetance.setTitle(tvIntention.getText().toString());
        }
        //搭建团队
        if (view.getId() == R.id.img_team || view.getId() == R.id.tv_team) {
            fragmentTransaction.replace(R.id.layout_frame, BuildTeamFragment.getInstance()).commit();
            insetance.setTitle(tvTeam.getText().toString());
        }
        //责任调查
        if (view.getId() == R.id.img_investigation || view.getId() == R.id.tv_investigation) {
            fragmentTransaction.replace(R.id.layout_frame, ResponsibleInvestigationFragment.getInstance()).commit();
            insetance.setTitle(tvInvestigation.getText().toString());
        }
        //签约合作合同
        if (view.getId() == R.id.img_merger || view.getId() == R.id.tv_merger) {
            fragmentTransaction.replace(R.id.layout_frame, SignAMergerContractFragment.getInstance()).commit();
            insetance.setTitle(tvMerger.getText().toString());
        }
        //支付服务费
        if (view.getId() == R.id.img_servicer || view.getId() == R.id.tv_service) {
            fragmentTransaction.replace(R.id.layout_frame, PaymentServiceChargeFragment.getInstance()).commit();
            insetance.setTitle(tvService.getText().toString());
        }
        //办理手续
        if (view.getId() == R.id.img_procedures || view.getId() == R.id.tv_procedures) {
            fragmentTransaction.replace(R.id.layout_frame, FormalitiesFragment.getInstance()).commit();
            insetance.setTitle(tvProcedures.getText().toString());
        }
        //结束项目
        if (view.getId() == R.id.img_complete || view.getId() == R.id.tv_complete) {
            fragmentTransaction.replace(R.id.layout_frame, FinshFragment.getInstance()).commit();
            insetance.setTitle(tvComplete.getText().toString());
        }
    }

    //设置子类 tab 项是否可点击
    public void setCanEnbled() {
        // Defaults to true, so an intent without "scroll" leaves every tab clickable. False
        // disables the eight stage images and eight labels below, which stops their clicks from
        // reaching onViewClicked. imageChat and tvAllProgress are not touched and stay active.
        boolean scroll = getIntent().getBooleanExtra("scroll", true);
        imgChat.setEnabled(scroll);
        imgComplete.setEnabled(scroll);
        imgIntention.setEnabled(scroll);
        imgInvestigation.setEnabled(scroll);
        imgMerger.setEnabled(scroll);
        imgProcedures.setEnabled(scroll);
        imgServicer.setEnabled(scroll);
        imgTeam.setEnabled(scroll);
        tvChat.setEnabled(scroll);
        tvComplete.setEnabled(scroll);
        tvIntention.setEnabled(scroll);
        tvInvestigation.setEnabled(scroll);
        tvMerger.setEnabled(scroll);
        tvProcedures.setEnabled(scroll);
        tvService.setEnabled(scroll);
        tvTeam.setEnabled(scroll);

    }

    //根据获取状态加载主 Tab fragment
    private void loadTabWithProcessStatus() {
        // Defaults to 1, so an intent without "status" opens the intention page.
        int status = getIntent().getIntExtra("status", 1);
        // Ranges: 1–2 intention, 3–9 team, 10–13 investigation, 14–15 merger, 16–17 service, 18–20
        // procedures, 23 team. Everything else falls to the finish page, including 0, negatives,
        // 21, 22 and values above 23. Example: status 12 matches 10–13 and shows the investigation
        // page.
        if (status >= 1 && status < 3) {//签约意向
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame, SignAnAgreementFragment.getInstance()).commit();
            insetance.setTitle(tvIntention.getText().toString());
        } else
            //搭建团队阶段
            if (status >= 3 && status <= 9) {//搭建团队阶段
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame, BuildTeamFragment.getInstance()).commit();
                insetance.setTitle(tvTeam.getText().toString());
            } else if (status >= 10 && status <= 13) {//责任调查阶段
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame, ResponsibleInvestigationFragment.getInstance()).commit();
                insetance.setTitle(tvInvestigation.getText().toString());
            } else if (status >= 14 && status <= 15) {//签约合作合同
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame, SignAMergerContractFragment.getInstance()).commit();
                insetance.setTitle(tvMerger.getText().toString());
            } else if (status >= 16 && status <= 17) {//支付服务费
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame, PaymentServiceChargeFragment.getInstance()).commit();
                insetance.setTitle(tvService.getText().toString());
            } else if (status >= 18 && status <= 20) {//办理手续
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame, FormalitiesFragment.getInstance()).commit();
                insetance.setTitle(tvProcedures.getText().toString());
            } else if (status == 23) {//转让中
                //显示团队搭建模块
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame, BuildTeamFragment.getInstance()).commit();
                insetance.setTitle(tvTeam.getText().toString());
            } else {//结束项目
                //显示结束项目模块
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame, FinshFragment.getInstance()).commit();
                insetance.setTitle(tvComplete.getText().toString());
            }
        //判断角色
        int roleType = getIntent().getIntExtra("roleType", 0);
        // Only role 0, which is also the default when the extra is absent, lets "tag" override the
        // page chosen from status; any other role keeps the status page.
        if (roleType == 0) {
            // Defaults to 1, which matches no branch, so without the extra the status page stays.
            // Matching tags: 4 and 8 give team, 10 investigation, 13 and 14 merger, 17 service, 19
            // procedures. Example: status 12 with tag 17 first commits the investigation page,
            // then this chain commits the service page. Transactions run in commit order, so the
            // service page and its title remain.
            int tag = getIntent().getIntExtra("tag", 1);
            if (tag == 4) {//搭建团队
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame, BuildTeamFragment.getInstance()).commit();
                insetance.setTitle(tvTeam.getText().toString());
            } else
                // 责任调查
                if (tag == 10) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame, ResponsibleInvestigationFragment.getInstance()).commit();
                    insetance.setTitle(tvInvestigation.getText().toString());
                } else
                    //签约合作合同
                    if (tag == 14) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame, SignAMergerContractFragment.getInstance()).commit();
                        insetance.setTitle(tvMerger.getText().toString());
                    } else
                        //支付服务费
                        if (tag == 17) {
                            getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame, PaymentServiceChargeFragment.getInstance()).commit();
                            insetance.setTitle(tvService.getText().toString());
                        } else
                            //办理手续
                            if (tag == 19) {
                                getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame, FormalitiesFragment.getInstance()).commit();
                                insetance.setTitle(tvProcedures.getText().toString());
                            } else
                                if (tag == 8) {
                                    getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame, BuildTeamFragment.getInstance()).commit();
                                    insetance.setTitle(tvTeam.getText().toString());
                                } else
                                    if (tag == 13) {
                                        getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame, SignAMergerContractFragment.getInstance()).commit();
                                        insetance.setTitle(tvMerger.getText().toString());
                                    } else
                                        if (tag == 19) {
                                            getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame, FormalitiesFragment.getInstance()).commit();
                                            insetance.setTitle(tvProcedures.getText().toString());
                                        }

        }

    }

    //根据项目状态信息设置 Tab 项背景色及位置
    public void setTabColor() {
        // Reads only "status", never "tag". A tag override can therefore show a page ahead of or
        // behind the coloured part of the strip; status 12 with tag 17 shows the service page
        // while only four stages are lit.
        int taskStatus = getIntent().getIntExtra("status", 1);
        // Each branch colours every stage up to and including the current one with its mipmap
        // background and black text, and lights one arrow fewer than the number of coloured
        // stages. Stages after it keep the look set by the layout.
        if (taskStatus >= 1 && taskStatus < 3) {//签约意向
            imgChat.setBackgroundResource(R.mipmap.btn_process_chat);
            tvChat.setTextColor(getResources().getColor(R.color.black));

            imgIntention.setBackgroundResource(R.mipmap.btn_process_intention);
            tvIntention.setTextColor(getResources().getColor(R.color.black));

            // No scroll is posted for this first stage, so the strip stays at its start.
            imgArrowOne.setBackgroundResource(R.mipmap.btn_process_arrow);

        } else if (taskStatus >= 3 && taskStatus <= 9) {//搭建团队阶段
            imgChat.setBackgroundResource(R.mipmap.btn_process_chat);
            tvChat.setTextColor(getResources().getColor(R.color.black));
            imgIntention.setBackgroundResource(R.mipmap.btn_process_intention);
            tvIntention.setTextColor(getResources().getColor(R.color.black));
            imgTeam.setBackgroundResource(R.mipmap.btn_process_team);
            tvTeam.setTextColor(getResources().getColor(R.color.black));

            imgArrowOne.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowTwo.setBackgroundResource(R.mipmap.btn_process_arrow);
            // The 200 ms delay lets the strip lay out first. HorizontalScrollView.scrollTo clamps
            // x to the scrollable width, which is still zero before the children are measured, so
            // an immediate scroll would end at 0. The int cast truncates the pixel dimension.
            new Handler().postDelayed(new ScrollRunnable((int) getResources().getDimension(R.dimen.x358)), 200);
        } else if (taskStatus >= 10 && taskStatus <= 13) {//责任调查阶段
            imgChat.setBackgroundResource(R.mipmap.btn_process_chat);
            tvChat.setTextColor(getResources().getColor(R.color.black));
            imgIntention.setBackgroundResource(R.mipmap.btn_process_intention);
            tvIntention.setTextColor(getResources().getColor(R.color.black));
            imgTeam.setBackgroundResource(R.mipmap.btn_process_team);
            tvTeam.setTextColor(getResources().getColor(R.color.black));

            imgInvestigation.setBackgroundResource(R.mipmap.btn_process_investigation);
            tvInvestigation.setTextColor(getResources().getColor(R.color.black));


            imgArrowOne.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowTwo.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowThree.setBackgroundResource(R.mipmap.btn_process_arrow);
            // Investigation stage, for example status 10 to 13: four stages and three arrows lit,
            // then the strip scrolls to R.dimen.x522.
            new Handler().postDelayed(new ScrollRunnable((int) getResources().getDimension(R.dimen.x522)), 200);
        } else if (taskStatus >= 14 && taskStatus <= 15) {//签约合作合同
            imgChat.setBackgroundResource(R.mipmap.btn_process_chat);
            tvChat.setTextColor(getResources().getColor(R.color.black));
            imgIntention.setBackgroundResource(R.mipmap.btn_process_intention);
            tvIntention.setTextColor(getResources().getColor(R.color.black));
            imgTeam.setBackgroundResource(R.mipmap.btn_process_team);
            tvTeam.setTextColor(getResources().getColor(R.color.black));
            imgInvestigation.setBackgroundResource(R.mipmap.btn_process_investigation);
            tvInvestigation.setTextColor(getResources().getColor(R.color.black));

            imgMerger.setBackgroundResource(R.mipmap.btn_process_merger);
            tvMerger.setTextColor(getResources().getColor(R.color.black));

            imgArrowOne.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowTwo.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowThree.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowFour.setBackgroundResource(R.mipmap.btn_process_arrow);
            new Handler().postDelayed(new ScrollRunnable((int) getResources().getDimension(R.dimen.x677)), 200);
        } else if (taskStatus >= 16 && taskStatus <= 17) {//支付服务费
            imgChat.setBackgroundResource(R.mipmap.btn_process_chat);
            tvChat.setTextColor(getResources().getColor(R.color.black));
            imgIntention.setBackgroundResource(R.mipmap.btn_process_intention);
            tvIntention.setTextColor(getResources().getColor(R.color.black));
            imgTeam.setBackgroundResource(R.mipmap.btn_process_team);
            tvTeam.setTextColor(getResources().getColor(R.color.black));
            imgInvestigation.setBackgroundResource(R.mipmap.btn_process_investigation);
            tvInvestigation.setTextColor(getResources().getColor(R.color.black));
            imgMerger.setBackgroundResource(R.mipmap.btn_process_merger);
            tvMerger.setTextColor(getResources().getColor(R.color.black));
            imgServicer.setBackgroundResource(R.mipmap.btn_process_servicer);
            tvService.setTextColor(getResources().getColor(R.color.black));

            imgArrowOne.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowTwo.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowThree.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowFour.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowFive.setBackgroundResource(R.mipmap.btn_process_arrow);
            // Service stage, for example status 16 or 17: six stages and arrows one to five lit,
            // then the strip scrolls to R.dimen.y851.
            new Handler().postDelayed(new ScrollRunnable((int) getResources().getDimension(R.dimen.y851)), 200);
        } else if (taskStatus >= 18 && taskStatus <= 20) {//办理手续
            imgChat.setBackgroundResource(R.mipmap.btn_process_chat);
            tvChat.setTextColor(getResources().getColor(R.color.black));

            imgIntention.setBackgroundResource(R.mipmap.btn_process_intention);
            tvIntention.setTextColor(getResources().getColor(R.color.black));
            imgTeam.setBackgroundResource(R.mipmap.btn_process_team);
            tvTeam.setTextColor(getResources().getColor(R.color.black));

            imgInvestigation.setBackgroundResource(R.mipmap.btn_process_investigation);
            tvInvestigation.setTextColor(getResources().getColor(R.color.black));

            imgMerger.setBackgroundResource(R.mipmap.btn_process_merger);
            tvMerger.setTextColor(getResources().getColor(R.color.black));
            imgServicer.setBackgroundResource(R.mipmap.btn_process_servicer);
            tvService.setTextColor(getResources().getColor(R.color.black));

            imgProcedures.setBackgroundResource(R.mipmap.btn_process_procedures);
            tvProcedures.setTextColor(getResources().getColor(R.color.black));
            imgArrowOne.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowTwo.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowThree.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowFour.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowFive.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowSix.setBackgroundResource(R.mipmap.btn_process_arrow);
            new Handler().postDelayed(new ScrollRunnable((int) getResources().getDimension(R.dimen.y1014)), 200);
        } else if (taskStatus == 23) {//转让中
            imgChat.setBackgroundResource(R.mipmap.btn_process_chat);
            tvChat.setTextColor(getResources().getColor(R.color.black));
            imgIntention.setBackgroundResource(R.mipmap.btn_process_intention);
            tvIntention.setTextColor(getResources().getColor(R.color.black));

            imgTeam.setBackgroundResource(R.mipmap.btn_process_team);
            tvTeam.setTextColor(getResources().getColor(R.color.black));

            imgArrowOne.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowTwo.setBackgroundResource(R.mipmap.btn_process_arrow);
            // Status 23 colours the same three stages and two arrows as the team stage but scrolls
            // by R.dimen.y358 instead of R.dimen.x358.
            new Handler().postDelayed(new ScrollRunnable((int) getResources().getDimension(R.dimen.y358)), 200);
        } else {//结束项目
            imgChat.setBackgroundResource(R.mipmap.btn_process_chat);
            tvChat.setTextColor(getResources().getColor(R.color.black));
            imgIntention.setBackgroundResource(R.mipmap.btn_process_intention);
            tvIntention.setTextColor(getResources().getColor(R.color.black));

            imgTeam.setBackgroundResource(R.mipmap.btn_process_team);
            tvTeam.setTextColor(getResources().getColor(R.color.black));

            imgInvestigation.setBackgroundResource(R.mipmap.btn_process_investigation);
            tvInvestigation.setTextColor(getResources().getColor(R.color.black));
            imgMerger.setBackgroundResource(R.mipmap.btn_process_merger);
            tvMerger.setTextColor(getResources().getColor(R.color.black));
            imgServicer.setBackgroundResource(R.mipmap.btn_process_servicer);
            tvService.setTextColor(getResources().getColor(R.color.black));
            imgProcedures.setBackgroundResource(R.mipmap.btn_process_procedures);
            tvProcedures.setTextColor(getResources().getColor(R.color.black));

            imgComplete.setBackgroundResource(R.mipmap.btn_process_complete);
            tvComplete.setTextColor(getResources().getColor(R.color.black));

            imgArrowOne.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowTwo.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowThree.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowFour.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowFive.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowSix.setBackgroundResource(R.mipmap.btn_process_arrow);
            imgArrowSeven.setBackgroundResource(R.mipmap.btn_process_arrow);
            // This fallback lights all eight stages and seven arrows; it catches the same
            // out-of-range statuses that loadTabWithProcessStatus sends to the finish page.
            new Handler().postDelayed(new ScrollRunnable((int) getResources().getDimension(R.dimen.y1179)), 200);
        }


    }


    /**
     * Built with the no-argument constructor during field initialisation, so it is tied to the
     * looper of the thread creating the activity, the main thread; handleMessage runs there, where
     * toasts, views and starting the chat are allowed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any what value other than 1 and 2 is ignored.
            switch (msg.what) {
                case 2://网络断开
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
                case 1:
                    // msg.obj is treated as the JSON response text; toString is called on it for
                    // both logging and parsing.
                    Log.e("获取视频人员相关信息", msg.obj.toString());
                    GetVideoPerInfo getVideoPerInfo = new Gson().fromJson(msg.obj.toString(), GetVideoPerInfo.class);
                    // Success needs code 0 and a non-null data object; any other code, or missing
                    // data, shows the failure toast instead.
                    if (getVideoPerInfo.getCode() == 0 && getVideoPerInfo.getData() != null) {
                        // The host's numeric id is turned into the target id string by
                        // concatenation, so 42 becomes "42", and passed along with the host's
                        // username.
                        RongIM.getInstance().startPrivateChat(IndicatorActivityTest.this, getVideoPerInfo.getData().getMaster().getId() + "", getVideoPerInfo.getData().getMaster().getUsername());
                    } else ToastUtil.showToast(getString(R.string.Failed_to_obtain_the_host_information));
                    break;
            }
        }
    };

    /**
     * Non-static inner class so run can reach the activity's scrollView; it carries one horizontal
     * pixel offset and always scrolls to vertical position 0.
     */
    class ScrollRunnable implements Runnable {
        int x;

        public ScrollRunnable(int i) {
            x = i;
        }

        @Override
        public void run() {
            // scrollTo sets an absolute position rather than adding to the current one, so running
            // it again with the same x leaves the strip where it is.
            scrollView.scrollTo(x, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initView assigned the field; destroy
        // releases the status bar setup made by init.
        if (mImmersionBar != null) mImmersionBar.destroy();
    }
}
