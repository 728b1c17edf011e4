/*
 * Follows an investor through a roadshow's detail screens: the sign-up page with its agreement
 * link, host chat, bookmark and agreement checkbox, share links that resolve to the sign-up
 * screen, and recording pages. Tests enter screens either by tapping main-screen rows through Rows
 * or by opening intents directly with AppRunner.open, then wait with ApiStub.idleUntil for the
 * stub's data before acting. Effects that start no screen, such as the chat kit's user lookup and
 * a share result, are observed in log lines that ShadowLog captures. The link helper builds a
 * browsable view intent, asserts that the manifest routes it to the sign-up screen and returns it
 * aimed at that screen explicitly.
 */
package com.alnelix.htq.investor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.ApplyForPlaybackActivity;
import com.alnelix.htq.activity.ConversationActivity;
import com.alnelix.htq.activity.PlayBackActivity;
import com.alnelix.htq.activity.SignUpActivity;
import com.alnelix.htq.activity.SimplePLBackActivity;
import com.alnelix.htq.activity.WebViewActivity;
import com.alnelix.htq.activity.usercenter.guest.MyCollectionActivity;

import java.lang.reflect.Field;

import io.rong.imkit.fragment.ConversationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** A roadshow's page, signing up, bookmarking, and watching and sharing a recording; a chat with its host. */
@RunWith(RobolectricTestRunner.class)
public class InvestorSignUpTest {

    @Test
    public void signUpAfterReadingTheAgreementChattingAndBookmarking() throws Exception {
        Activity content = AppRunner.login("investor@example.com", AppRunner.PASSWORD);
        ListView list = content.findViewById(R.id.gv_project_begin);
        ApiStub.idleUntil(() -> Rows.count(list) > 0);
        Rows.tap(list, Rows.find(list, "Tidal Power Upcoming"));
        Activity signUp = AppRunner.next();
        ApiStub.idleUntil(() -> AppRunner.texts(signUp).contains("Tidal Power Upcoming"));

        signUp.findViewById(R.id.tv_agreement).performClick();
        Activity agreement = AppRunner.next();
        assertEquals(WebViewActivity.class, agreement.getClass());
        // The agreement opens in the web view, with a URL ending in the investor agreement file.
        assertTrue(agreement.getIntent().getStringExtra("url").endsWith("/files/investor-agreement.html"));

        signUp.findViewById(R.id.btn_talk).performClick();
        Activity chat = AppRunner.next();
        assertEquals(ConversationActivity.class, chat.getClass());
        assertTrue(AppRunner.texts(chat).contains("Hal Host"));
        // The chat target is not shown on screen, so it is read by reflection from the private
        // "uri" field of the chat kit's ConversationFragment, which is found by its container id.
        Field uri = ConversationFragment.class.getDeclaredField("uri");
        uri.setAccessible(true);
        Uri conversation = (Uri) uri.get(((FragmentActivity) chat).getSupportFragmentManager().findFragmentById(R.id.conversation));
        // "11" is the same id whose user info is logged with the host's name below.
        assertEquals("11", conversation.getQueryParameter("targetId"));
        // the chat kit asks the main screen's provider who the partner is (user/get_user_info)
        ApiStub.idleUntil(() -> ShadowLog.getLogsForTag("RongIM").stream().anyMatch(l -> "user info 11: Hal Host".equals(l.msg)));
        // The log line is checked again after the wait, so a timeout fails here with a clear
        // assertion.
        assertTrue(ShadowLog.getLogsForTag("RongIM").stream().anyMatch(l -> "user info 11: Hal Host".equals(l.msg)));

        // This control bookmarks the roadshow; the success toast is compared as a literal string.
        signUp.findViewById(R.id.check_select).performClick();
        ApiStub.idleUntil(() -> "收藏成功,您可在个人中心收藏列表中查看".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏成功,您可在个人中心收藏列表中查看", ShadowToast.getTextOfLatestToast());

        ((CheckBox) signUp.findViewById(R.id.cb_isagree)).setChecked(true);
        // The main looper is flushed after ticking, so queued work has run before the sign-up
        // button is clicked.
        Rows.idle();
        signUp.findViewById(R.id.btn_signup).performClick();
        // A successful sign-up closes the page, so the toast is read only once the page is
        // finishing.
        ApiStub.idleUntil(signUp::isFinishing);
        assertEquals(signUp.getString(R.string.registration_success), ShadowToast.getTextOfLatestToast());

        // The main list is refreshed so this row's status reflects the new sign-up, and the
        // bookmark made earlier must then show in the bookmark list.
        Rows.pull(list);
        ApiStub.idleUntil(() -> Rows.texts(list, Rows.find(list, "Tidal Power Upcoming")).contains("报名待审核"));
        assertTrue(Rows.texts(list, Rows.find(list, "Tidal Power Upcoming")).contains("报名待审核"));
        content.findViewById(R.id.item_collection).performClick();
        Activity bookmarks = AppRunner.next();
        assertEquals(MyCollectionActivity.class, bookmarks.getClass());
        ListView rows = bookmarks.findViewById(R.id.lv_associated_items);
        ApiStub.idleUntil(() -> Rows.find(rows, "Tidal Power Upcoming") >= 0);
        assertTrue(Rows.find(rows, "Tidal Power Upcoming") >= 0);
    }

    @Test
    public void aShareLinkOpensTheRoadshowOrItsRecordingPage() throws Exception {
        AppRunner.login("investor@example.com", AppRunner.PASSWORD);
        // With status 0, the link opens the sign-up screen itself and shows the roadshow.
        Activity upcoming = AppRunner.open(link(21, 0));
        ApiStub.idleUntil(() -> AppRunner.texts(upcoming).contains("Hydrogen Storage Upcoming"));
        assertTrue(AppRunner.texts(upcoming).contains("Hydrogen Storage Upcoming"));
        // setData swaps in a URI with no boadcast_status parameter, and the page still loads the
        // roadshow by its id.
        Activity noStatus = AppRunner.open(link(21, 0).setData(Uri.parse("http://share.example/index.php/index/share/share?id=21")));
        ApiStub.idleUntil(() -> AppRunner.texts(noStatus).contains("Hydrogen Storage Upcoming"));
        assertTrue(AppRunner.texts(noStatus).contains("Hydrogen Storage Upcoming"));

        // With status 2, the sign-up screen finishes itself at once and starts the page for
        // applying to see the recording.
        Activity ended = AppRunner.open(link(22, 2));
        assertTrue(ended.isFinishing());
        Activity apply = AppRunner.next();
        assertEquals(ApplyForPlaybackActivity.class, apply.getClass());
        ApiStub.idleUntil(() -> AppRunner.texts(apply).contains("Geothermal Wells Ended"));
        assertTrue(AppRunner.texts(apply).contains("Geothermal Wells Ended"));
    }

    @Test
    public void signUpWaitsForTheAgreementTicked() throws Exception {
        AppRunner.login("investor@example.com", AppRunner.PASSWORD);
        Activity signUp = AppRunner.open(new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class)
                .putExtra("roadshowid", "29").putExtra("boadcastid", 129));
        ApiStub.idleUntil(() -> AppRunner.texts(signUp).contains("Micro Grids Upcoming"));
        Button button = signUp.findViewById(R.id.btn_signup);
        CheckBox agree = signUp.findViewById(R.id.cb_isagree);
        // The sign-up button follows the checkbox both ways, immediately and with no looper flush.
        assertFalse(button.isEnabled());
        agree.setChecked(true);
        assertTrue(button.isEnabled());
        agree.setChecked(false);
        assertFalse(button.isEnabled());
    }

    @Test
    public void watchAndShareARecordingThenApplyForAnother() throws Exception {
        Activity content = AppRunner.login("investor@example.com", AppRunner.PASSWORD);
        ListView list = content.findViewById(R.id.gv_project_select);
        ApiStub.idleUntil(() -> Rows.count(list) > 0);
        Rows.tap(list, Rows.find(list, "Plastic Recycling Ended"));
        Activity approved = AppRunner.next();
        Button watch = approved.findViewById(R.id.btn_signup);
        // The button's text is set after loading, and this label marks an approved application
        // whose recording can be watched.
        ApiStub.idleUntil(() -> "审核通过,点击查看录像".equals(watch.getText().toString()));

        approved.findViewById(R.id.share).performClick();
        // Sharing is confirmed by an "onResult" line logged under the UMShareListener tag.
        ApiStub.idleUntil(() -> ShadowLog.getLogsForTag("UMShareListener").stream().anyMatch(l -> "onResult".equals(l.msg)));
        assertTrue(ShadowLog.getLogsForTag("UMShareListener").stream().anyMatch(l -> "onResult".equals(l.msg)));

        watch.performClick();
        Activity replays = AppRunner.next();
        assertEquals(PlayBackActivity.class, replays.getClass());
        ApiStub.idleUntil(() -> AppRunner.texts(replays).contains("Plastic Recycling Ended"));
        replays.findViewById(R.id.re_playback_chat).performClick();
        Activity player = AppRunner.next();
        assertEquals(SimplePLBackActivity.class, player.getClass());
        // The player receives the recording through the "videoPath" extra.
        assertTrue(player.getIntent().getStringExtra("videoPath").endsWith("/files/replay-123-talk.mp4"));

        Rows.tap(list, Rows.find(list, "Geothermal Wells Ended"));
        Activity apply = AppRunner.next();
        ApiStub.idleUntil(() -> AppRunner.texts(apply).contains("Geothermal Wells Ended"));
        apply.findViewById(R.id.btn_signup).performClick();
        ApiStub.idleUntil(apply::isFinishing);
        // Applying for another recording closes the page with the application_approved toast.
        assertEquals(apply.getString(R.string.application_approved), ShadowToast.getTextOfLatestToast());
        Rows.tap(list, Rows.find(list, "Geothermal Wells Ended"));
        Activity pending = AppRunner.next();
        Button waiting = pending.findViewById(R.id.btn_signup);
        ApiStub.idleUntil(() -> "申请查看录像中,请等待审核".equals(waiting.getText().toString()));
        // Reopening the same roadshow now shows the waiting label, with the button disabled.
        assertFalse(waiting.isEnabled());
    }

    @Test
    public void aRecordingNotApprovedIsRefused() throws Exception {
        AppRunner.login("investor@example.com", AppRunner.PASSWORD);
        // Opening the recording list for broadcast 127 directly, without an approved application,
        // gives only a refusal toast.
        AppRunner.open(new Intent(RuntimeEnvironment.getApplication(), PlayBackActivity.class).putExtra("boadcastid", 127));
        String refused = "your application to view the recording is not approved";
        ApiStub.idleUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
    }

    /** A share link, as the system hands it to the screen that the manifest names for it. */
    private static Intent link(int roadshowid, int status) {
        // The roadshow and its status travel as the id and boadcast_status query parameters;
        // link(22, 2), for example, ends with "?id=22&boadcast_status=2".
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://share.example/index.php/index/share/share?id="
                + roadshowid + "&boadcast_status=" + status)).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity matches the intent against the manifest's filters, and the assertion
        // fails the test if any screen other than sign-up claims the link.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo;
        assertEquals(SignUpActivity.class.getName(), target.name);
        // Pinning the resolved component makes AppRunner.open start exactly the screen that
        // resolution found.
        return view.setClassName(target.packageName, target.name);
    }
}
