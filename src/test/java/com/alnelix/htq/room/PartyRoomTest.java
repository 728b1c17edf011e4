/*
 * Covers the party presenting live and the whiteboard staying in step across devices. The party
 * opens a live broadcast from ShowingFragment inside its project pager; entering pushes
 * ROAD_SHOW_MAN_INTO_ROOM, and swiping the board sends a push with message "23" whose "postion"
 * extra records the page. The viewer test causes the same page change from the other side through
 * push_docpos, delivers the push, and reads the page the viewer's board was set to from the
 * setPageNum log tag. Both tests depend on RoomSteps to find recorded pushes by broadcast, user
 * and message.
 */
package com.alnelix.htq.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.CapStreamingActivity;
import com.alnelix.htq.activity.PLVideoViewActivity;
import com.alnelix.htq.fragment.ProjectInfo;
import com.alnelix.htq.fragment.main.roadshowman.project.ProjectFragment;
import com.alnelix.htq.fragment.main.roadshowman.project.related.ShowingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubapi.Rooms;

/** The party presenting live and turning the whiteboard, and a viewer's whiteboard following it. */
@RunWith(RobolectricTestRunner.class)
public class PartyRoomTest {

    @Test
    public void partyPresentsLiveAndTurnsTheWhiteboard() throws Exception {
        Activity content = AppRunner.login("party@example.com", AppRunner.PASSWORD);
        ((ViewPager) RoomSteps.shown(content, ProjectFragment.class).findViewById(R.id.viewPager)).setCurrentItem(2);
        // With the project pager on item 2, ShowingFragment's grid lists the broadcasts that are
        // live.
        AdapterView<?> live = RoomSteps.shown(content, ShowingFragment.class).findViewById(R.id.gv_project_begin);
        ApiStub.idleUntil(() -> RoomSteps.row(live, "Chip Design Live") >= 0);
        // One row view is built here and both of its buttons are used below.
        View row = RoomSteps.rowView(live, RoomSteps.row(live, "Chip Design Live"));

        row.findViewById(R.id.image_talk_fa).performClick();
        // The talk button starts the chat; its intent is read from the application's started
        // activities, and its data Uri carries targetId 11.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("11", chat.getData().getQueryParameter("targetId"));

        // The mark taken before entering makes the first push after it the party's own entry,
        // aliased to user 11.
        int mark = Rooms.sent.size();
        row.findViewById(R.id.layout_to_show).performClick();
        Activity room = AppRunner.next();
        assertEquals(CapStreamingActivity.class, room.getClass());
        assertEquals("Chip Design Live", RoomSteps.roomTitle(room));
        assertEquals("路演中...", ((TextView) room.findViewById(R.id.tv_show_studs)).getText().toString());
        assertTrue(RoomSteps.sentSince(mark).get(0).alias.contains(11));
        assertEquals("ROAD_SHOW_MAN_INTO_ROOM", RoomSteps.sentSince(mark).get(0).message);

        room.findViewById(R.id.rb_boad).performClick();
        View board = RoomSteps.shown(room, ProjectInfo.class).findViewById(R.id.wv_jzbg);
        // page finds the latest "23" push to user 11 for broadcast 162; the first one, sent when
        // the board opens, holds position 0.
        ApiStub.idleUntil(() -> page(162) != null);
        assertEquals(0, ((Number) page(162).extras.get("postion")).intValue());
        // After the swipe, the wait ends only when a newer push reports position 1, and its code
        // extra is "23".
        fling(board);
        ApiStub.idleUntil(() -> ((Number) page(162).extras.get("postion")).intValue() == 1);
        assertEquals("23", page(162).extras.get("code"));
    }

    @Test
    public void aViewersWhiteboardFollowsThePartysPage() throws Exception {
        RoomSteps.api("roadshow/master_enter", "token", RoomSteps.token("host@example.com"), "boadcastid", "162");
        // The host enters broadcast 162 first, and then the investor opens the watch screen.
        Activity watch = RoomSteps.open("investor@example.com", PLVideoViewActivity.class, 162);
        ApiStub.idleUntil(() -> ((TextView) watch.findViewById(R.id.tv_live_room_roadshow_name)).getText().length() > 0);
        watch.findViewById(R.id.rb_boad).performClick();
        RoomSteps.shown(watch, ProjectInfo.class);
        // Any setPageNum log means the board is ready, so the page turn below is not lost.
        ApiStub.idleUntil(() -> !ShadowLog.getLogsForTag("setPageNum").isEmpty());

        RoomSteps.api("roadshow/push_docpos", "token", RoomSteps.token("party@example.com"), "boadcastid", "162", "position", "2");
        // The party's push_docpos is recorded as a "23" message to user 10, found here and handed
        // to the viewer.
        Rooms.Push turn = RoomSteps.last(162, 10, "23");
        assertNotNull(turn);
        RoomSteps.deliver(turn);
        // Position 2 sets the viewer's board to page "3", one more than the position sent.
        ApiStub.idleUntil(() -> "3".equals(lastPage()));
        assertEquals("3", lastPage());

        // Only the party turns the whiteboard.
        assertEquals(7, RoomSteps.api("roadshow/push_docpos", "token", RoomSteps.token("viewer60@example.com"),
                "boadcastid", "162", "position", "1").get("code").getAsInt());
    }

    /** The last whiteboard page push of the broadcast. */
    private static Rooms.Push page(int boadcastid) {
        // The message "23" is matched against user 11, so it finds the pushes aimed at that user.
        return RoomSteps.last(boadcastid, 11, "23");
    }

    private static String lastPage() {
        // Answers the message of the newest setPageNum log, or null before any was logged.
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("setPageNum");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    /** A swipe to the left across the view, as a finger turns a page. */
    private static void fling(View view) {
        // All four events share the down time t and are 10 ms apart. At y 300, x goes 600, 400,
        // 200, 100: a 500-pixel leftward swipe over 30 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 400, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 300, 0));
    }
}
