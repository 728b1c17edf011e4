/*
 * Plays the host's side: the broadcast list on HostActivity's roadshow tab, a live room in
 * CapStreamingActivity, its private-talk queue, its tabs, and the web pages with their JavaScript
 * bridge. roadshowTab checks the screen is the host screen, switches to the roadshow tab and
 * returns its list; enter logs in, taps a named row and returns the room that opens. Room actions
 * are checked through toasts and through pushes recorded by the stub, read with RoomSteps.last or
 * with RoomSteps.sentSince after a mark on Rooms.sent. set fills private fields of a chat kit item
 * so a hand-made conversation can be clicked.
 */
package com.alnelix.htq.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.CapStreamingActivity;
import com.alnelix.htq.activity.HostActivity;
import com.alnelix.htq.activity.HostClickNoticeActivity;
import com.alnelix.htq.activity.HostQueryActivity;
import com.alnelix.htq.activity.RecevierIntentActivity;
import com.alnelix.htq.activity.UpLoadPdfActivity;
import com.alnelix.htq.activity.WebViewActivity;
import com.alnelix.htq.fragment.ProjectInfo;
import com.alnelix.htq.fragment.RoadshowHall;
import com.alnelix.htq.fragment.hostfragment.ChatList_Host;
import com.alnelix.htq.fragment.hostfragment.ConsStatus_Host;
import com.alnelix.htq.fragment.hostfragment.HostChatFragment;
import com.alnelix.htq.fragment.main.host.RoadShowFragment;
import com.alnelix.htq.tools.AndroidInterface;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import io.rong.imkit.model.UIConversation;

import stubapi.Rooms;

/** The host: the list of broadcasts, a live room, its talk queue, its tabs and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class HostRoomTest {

    /** Logs in as the host and opens the roadshow tab; answers its list. */
    static ListView roadshowTab(Activity host) {
        // Checking the class first makes a login that lands elsewhere fail here rather than at a
        // missing view.
        assertEquals(HostActivity.class, host.getClass());
        host.findViewById(R.id.rb_roadshow).performClick();
        // The fragment is looked up only after the radio button is clicked, since the click is
        // what shows it.
        RoadShowFragment tab = RoomSteps.fragment(host, RoadShowFragment.class);
        return tab.getView().findViewById(R.id.lv_att_record);
    }

    /** From the host's roadshow tab, enters the room of the broadcast with the name. */
    static Activity enter(String name) throws Exception {
        ListView list = roadshowTab(AppRunner.login("host@example.com", AppRunner.PASSWORD));
        RoomSteps.tapRow(list, name);
        Activity room = AppRunner.next();
        assertEquals(CapStreamingActivity.class, room.getClass());
        return room;
    }

    @Test
    public void hostListsSearchesSharesAndOpensTheTappedBroadcast() throws Exception {
        Activity host = AppRunner.login("host@example.com", AppRunner.PASSWORD);
        ListView list = roadshowTab(host);
        RoomSteps.tapRow(list, "Paper Mill Closed");
        // Tapping a closed broadcast only toasts the ended message.
        assertTrue(RoomSteps.toast("该路演已经结束"));

        // The row index is kept for both icons, but the row view is built again for each click.
        int at = RoomSteps.row(list, "Harbour Cranes Live");
        RoomSteps.rowView(list, at).findViewById(R.id.iv_push).performClick();
        Activity invite = AppRunner.next();
        assertEquals(WebViewActivity.class, invite.getClass());
        // The push icon opens the invite page for this row's broadcast, 160.
        assertTrue(invite.getIntent().getStringExtra("url").contains("host_page.html?type=invite&boadcastid=160"));
        RoomSteps.rowView(list, at).findViewById(R.id.iv_share).performClick();
        // The share result is read from the log: the wait is for at least two entries under the
        // UMShareListener tag, and the second must be "onResult".
        ApiStub.idleUntil(() -> ShadowLog.getLogsForTag("UMShareListener").size() >= 2);
        assertEquals("onResult", ShadowLog.getLogsForTag("UMShareListener").get(1).msg);

        host.findViewById(R.id.image_seach).performClick();
        // The pending for-result request is peeked before AppRunner.leave and AppRunner.next, so
        // that AppRunner.back can later hand the query screen's result to the host with the
        // matching request.
        ShadowActivity.IntentForResult search = shadowOf(host).peekNextStartedActivityForResult();
        AppRunner.leave(host);
        Activity query = AppRunner.next();
        assertEquals(HostQueryActivity.class, query.getClass());
        ((EditText) query.findViewById(R.id.et_query_content)).setText("cold chain live");
        query.findViewById(R.id.tv_query).performClick();
        AppRunner.back(host, search, query);
        // The result stays on the list: no later answer replaces it.
        ApiStub.idleUntil(() -> list.getAdapter().getCount() == 1);
        // After the list first shows one row, the test idles one more second so that any slower
        // answer could arrive, then checks the count again.
        long settled = System.currentTimeMillis() + 1000;
        ApiStub.idleUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(0, RoomSteps.row(list, "Cold Chain Live"));

        RoomSteps.tapRow(list, "Cold Chain Live");
        Activity room = AppRunner.next();
        // The only result row opens room 161, the broadcast the search term matches.
        assertEquals(161, room.getIntent().getIntExtra("boadcastid", 0));
        assertEquals("Cold Chain Live", RoomSteps.roomTitle(room));
    }

    @Test
    public void hostRunsTheStagesOfALiveRoom() throws Exception {
        Activity room = enter("Harbour Cranes Live");
        assertEquals("Harbour Cranes Live", RoomSteps.roomTitle(room));
        TextView status = room.findViewById(R.id.tv_show_studs);
        assertEquals("路演中...", status.getText().toString());

        // Inviting the roadshow party toasts success and records a push for broadcast 160 and 12
        // whose msg_content is 11.
        room.findViewById(R.id.sl_invate_rsman).performClick();
        assertTrue(RoomSteps.toast("操作成功"));
        assertEquals(11, ((Number) RoomSteps.last(160, 12, null).extras.get("msg_content")).intValue());

        room.findViewById(R.id.sl_tv_turn_type).performClick();
        assertTrue(RoomSteps.toast("结束路演，开始进入第二阶段"));
        assertNotNull(RoomSteps.last(160, 12, "HOST_START_SECOND_STAGE"));

        // The mark is the size of Rooms.sent before the click, so sentSince(mark) leaves out the
        // messages sent by the earlier step; the first message after it must start the second
        // stage.
        int mark = Rooms.sent.size();
        room.findViewById(R.id.sl_tv_start_second).performClick();
        ApiStub.idleUntil(() -> "密谈中...".equals(status.getText().toString()));
        assertEquals("密谈中...", status.getText().toString());
        assertEquals("HOST_START_SECOND_STAGE", RoomSteps.sentSince(mark).get(0).message);

        room.findViewById(R.id.sl_tv_over_live).performClick();
        // Ending the live waits until the room finishes, and a push announcing the end must be
        // recorded for broadcast 160.
        ApiStub.idleUntil(room::isFinishing);
        assertTrue(room.isFinishing());
        assertNotNull(RoomSteps.last(160, 12, "TheRoadShowIsOver"));

        // The room has closed: entering it again is refused, and the room closes.
        Activity again = AppRunner.open(new Intent(room, CapStreamingActivity.class).putExtra("boadcastid", 160));
        // Re-opening room 160 by intent must toast the ended message and finish at once.
        assertTrue(RoomSteps.toast("the roadshow has ended"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void hostRunsThePrivateTalkQueue() throws Exception {
        Activity room = enter("Cold Chain Live");
        room.findViewById(R.id.rb_chat).performClick();
        ListView queue = RoomSteps.shown(room, ConsStatus_Host.class).findViewById(R.id.lv_talk_list);
        // The queue's adapter is set only after the answer, so the wait checks for null before
        // requiring three rows; the first viewer starts at row 0.
        ApiStub.idleUntil(() -> queue.getAdapter() != null && queue.getAdapter().getCount() == 3);
        assertEquals(0, RoomSteps.row(queue, "Vera Viewer"));

        // Moving the first row down swaps it with the next: the first viewer goes to row 1, and
        // the next viewer rises to row 0.
        RoomSteps.rowView(queue, 0).findViewById(R.id.iv_down).performClick();
        ApiStub.idleUntil(() -> RoomSteps.row(queue, "Vera Viewer") == 1);
        assertEquals(0, RoomSteps.row(queue, "Otto Owl"));
        assertTrue(RoomSteps.toast(room.getString(R.string.Successful_operation)));

        // Reminding row 2 records a push for broadcast 161 and 62 with msg_content 12. Deleting
        // row 2 then leaves two rows, and RoomSteps.row returns -1 for the removed name.
        RoomSteps.rowView(queue, 2).findViewById(R.id.tv_remind).performClick();
        ApiStub.idleUntil(() -> RoomSteps.last(161, 62, null) != null);
        assertEquals(12, ((Number) RoomSteps.last(161, 62, null).extras.get("msg_content")).intValue());
        RoomSteps.rowView(queue, 2).findViewById(R.id.iv_delete).performClick();
        ApiStub.idleUntil(() -> queue.getAdapter().getCount() == 2);
        assertEquals(-1, RoomSteps.row(queue, "Nina Note"));

        // Inviting the next viewer toasts and records a push for broadcast 161 and 61 with
        // msg_content 11 and the invite-to-chat message.
        room.findViewById(R.id.tv_invited_next_aud).performClick();
        assertTrue(RoomSteps.toast(room.getString(R.string.Invitations_have_been_made)));
        assertEquals(11, ((Number) RoomSteps.last(161, 61, null).extras.get("msg_content")).intValue());
        assertNotNull(RoomSteps.last(161, 61, "HOST_INVITE_AD_TO_CHAT"));
    }

    @Test
    public void hostSeesTheAudienceTheWhiteboardAndTheChats() throws Exception {
        Activity room = enter("Bio Labs Live");
        room.findViewById(R.id.rb_home).performClick();
        GridView audience = RoomSteps.shown(room, RoadshowHall.class).findViewById(R.id.gv_live_audience_studs);
        // The grid gets its adapter only after the audience loads, so the wait comes before the
        // name lookups.
        ApiStub.idleUntil(() -> audience.getAdapter() != null);
        assertTrue(RoomSteps.row(audience, "Ivy Investor") >= 0);
        assertTrue(RoomSteps.row(audience, "Vera Viewer") >= 0);

        room.findViewById(R.id.rb_boad).performClick();
        View board = RoomSteps.shown(room, ProjectInfo.class);
        // The whiteboard page is shown once the web view becomes visible, and the empty
        // placeholder must then be gone.
        ApiStub.idleUntil(() -> board.findViewById(R.id.wv_jzbg).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, board.findViewById(R.id.tv_null).getVisibility());

        room.findViewById(R.id.rb_message).performClick();
        RoomSteps.shown(room, ChatList_Host.class);
        ChatList_Host chats = RoomSteps.fragment(room, ChatList_Host.class);
        // The conversation is built by hand because the list needs the chat kit's data. Clicking
        // it with a null view must return true and show HostChatFragment with userId "10" and the
        // title in its texts.
        UIConversation conversation = new UIConversation();
        set(conversation, "conversationTargetId", "10");
        set(conversation, "uiConversationTitle", "Ivy Investor");
        assertTrue(chats.onConversationClick(room, null, conversation));
        RoomSteps.shown(room, HostChatFragment.class);
        HostChatFragment chat = RoomSteps.fragment(room, HostChatFragment.class);
        assertEquals("10", chat.getArguments().getString("userId"));
        assertTrue(RoomSteps.texts(chat.getView()).contains("Ivy Investor"));
    }

    /** Sets a field of a chat kit item, as the kit fills the items of its list. */
    private static void set(Object item, String field, String value) throws Exception {
        // getDeclaredField looks at the item's runtime class only, so the field must be declared
        // there and not inherited.
        java.lang.reflect.Field f = item.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(item, value);
    }

    @Test
    public void hostOpensANoticesWebPageAndUploadsAPdfFromIt() throws Exception {
        // Two files are placed in the Download folder: a real PDF copied from the stubs, and a
        // file of plain text named like one. REPLACE_EXISTING lets the copy run again over an
        // earlier one.
        File documents = new File(Environment.getExternalStorageDirectory(), "Download");
        documents.mkdirs();
        Files.copy(new File("stubs/api/files/deck.pdf").toPath(), new File(documents, "deck.pdf").toPath(), StandardCopyOption.REPLACE_EXISTING);
        Files.write(new File(documents, "notes.pdf").toPath(), "just notes".getBytes(StandardCharsets.UTF_8));
        Activity host = AppRunner.login("host@example.com", AppRunner.PASSWORD);

        // A push for broadcast 163 with msg_content 12 is built by hand. Delivering it opens
        // RecevierIntentActivity, which then opens HostClickNoticeActivity; the two are taken in
        // that order.
        Rooms.Push tapped = new Rooms.Push();
        tapped.alert = "Bio Labs Live has a new booking";
        tapped.extras.put("boadcastid", 163);
        tapped.extras.put("msg_content", 12);
        RoomSteps.deliver(tapped);
        assertEquals(RecevierIntentActivity.class, AppRunner.next().getClass());
        Activity page = AppRunner.next();
        assertEquals(HostClickNoticeActivity.class, page.getClass());
        // The page's WebView is the first one under the window's decor view. Its shadow gives the
        // loaded URL, the web client and the registered bridge.
        WebView view = AppRunner.first(page.getWindow().getDecorView(), WebView.class);
        ShadowWebView web = shadowOf(view);
        assertTrue(web.getLastLoadedUrl().endsWith("host_page.html?type=manage&boadcastid=163"));
        // A link on the page to another site opens in the browser, not in this page with its bridge.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(view, web.getLastLoadedUrl().replace("type=manage", "type=latest")));
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "http://elsewhere.example/news.html"));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://elsewhere.example/news.html", browser.getDataString());

        ((AndroidInterface) web.getJavascriptInterface("android")).upload_pdf();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(page).peekNextStartedActivityForResult();
        Activity upload = AppRunner.next();
        assertEquals(UpLoadPdfActivity.class, upload.getClass());
        ListView files = upload.findViewById(R.id.lv_pdf_list);
        // Committing with no file selected toasts the select-file message, and picking the
        // plain-text file toasts that it is not a PDF. The looper is idled between steps so each
        // toast and list change lands.
        upload.findViewById(R.id.btn_commit).performClick();
        assertTrue(RoomSteps.toast(upload.getString(R.string.select_file)));
        shadowOf(Looper.getMainLooper()).idle();
        ((CompoundButton) RoomSteps.rowView(files, RoomSteps.row(files, "notes.pdf")).findViewById(R.id.rg_select)).setChecked(true);
        upload.findViewById(R.id.btn_commit).performClick();
        assertTrue(RoomSteps.toast("the file is not a PDF"));
        shadowOf(Looper.getMainLooper()).idle();
        ((CompoundButton) RoomSteps.rowView(files, RoomSteps.row(files, "deck.pdf")).findViewById(R.id.rg_select)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        upload.findViewById(R.id.btn_commit).performClick();
        ApiStub.idleUntil(upload::isFinishing);
        // The upload screen's result code and intent are handed to the page with the original pick
        // request. The page must then evaluate get_pdf_filename with the chosen name and a stored
        // name of upload- followed by digits.
        shadowOf(page).receiveResult(pick.intent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.getLastEvaluatedJavascript().matches("get_pdf_filename\\(\"deck.pdf\",\"upload-\\d+\\.pdf\"\\)"));

        // The host leaves the app (back twice); a tapped notification starts it on the host screen,
        // whose web tab shows the page.
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Two back presses finish both the host screen and the notice page. Delivering the same
        // push again then starts HostActivity rather than the notice page.
        assertTrue(host.isFinishing() && page.isFinishing());
        RoomSteps.deliver(tapped);
        Activity tabs = AppRunner.next();
        assertEquals(HostActivity.class, tabs.getClass());
        // The web tab's page loads after the host screen starts, so the wait is for a WebView to
        // appear anywhere in the window.
        ApiStub.idleUntil(() -> AppRunner.first(tabs.getWindow().getDecorView(), WebView.class) != null);
        ViewPager pager = tabs.findViewById(R.id.vp_host);
        assertEquals(1, pager.getCurrentItem());
        // Pager item 1 is the current tab. Its fragment's WebView must have loaded the manage page
        // for broadcast 163, with the matching radio button checked.
        View manage = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        assertTrue(shadowOf(AppRunner.first(manage, WebView.class)).getLastLoadedUrl().endsWith("type=manage&boadcastid=163"));
        assertTrue(((RadioButton) tabs.findViewById(R.id.rb_manger)).isChecked());
    }
}
