/*
 * Plays the investor's side of a live room against the stub API and its pushes. RoomSteps.api
 * calls a stub endpoint as another user, using a token from RoomSteps.token, to change the room.
 * RoomSteps.last picks a recorded push by broadcast id, a second number and an optional message
 * name, and RoomSteps.deliver hands that push to the app, so most steps run call, fetch, deliver,
 * then check the screen. The tests cover watching a room through the party's entry and the second
 * stage, the show ending, booking and joining a private talk (also after rotation and from the
 * notice list), and refused rooms. target reads the chat kit fragment's private uri field by
 * reflection.
 */
package com.alnelix.htq.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.CapStreamingActivity;
import com.alnelix.htq.activity.PLVideoViewActivity;
import com.alnelix.htq.activity.usercenter.guest.IntentionCooperationActivity;
import com.alnelix.htq.fragment.ChatWithHostFragment;
import com.alnelix.htq.fragment.guestfragment.ConsStatusGuest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.fragment.ConversationFragment;

/** The investor in a live room: watching a roadshow, booking and joining a private talk, and the chat with the host. */
@RunWith(RobolectricTestRunner.class)
public class GuestRoomTest {

    @Test
    public void investorWatchesTheRoomFollowsItsEventsAndLeaves() throws Exception {
        // The host's token is kept because the host acts twice in this test: entering the room and
        // starting the talk.
        String hostToken = RoomSteps.token("host@example.com");
        // The host enters the room before the investor opens it, and the host's name is then
        // awaited on the watch screen.
        RoomSteps.api("roadshow/master_enter", "token", hostToken, "boadcastid", "163");
        Activity watch = RoomSteps.open("investor@example.com", PLVideoViewActivity.class, 163);
        TextView name = watch.findViewById(R.id.tv_live_room_roadshow_name);
        // The room name, the host name and the hidden loading view each settle separately, so each
        // is awaited in turn.
        ApiStub.idleUntil(() -> name.getText().length() > 0);
        assertEquals("Bio Labs Live", name.getText().toString());
        TextView master = watch.findViewById(R.id.roadshow_master_name);
        ApiStub.idleUntil(() -> master.getText().toString().contains("Hal Host"));
        assertTrue(master.getText().toString().contains("Hal Host"));
        View loading = watch.findViewById(R.id.LoadingView);
        ApiStub.idleUntil(() -> loading.getVisibility() == View.GONE);

        // The party enters and the host opens the second stage: the room hears of both by push.
        RoomSteps.api("roadshow/anchor_enter", "token", RoomSteps.token("party@example.com"), "boadcastid", "163");
        // The status label is read right after deliver with no wait, so in this test handling the
        // delivered push updates it at once.
        RoomSteps.deliver(RoomSteps.last(163, 10, "ROAD_SHOW_MAN_INTO_ROOM"));
        TextView status = watch.findViewById(R.id.tv_show_studs);
        assertEquals(watch.getString(R.string.road_show_ing), status.getText().toString());
        // The host starts the talk, and its push is delivered to move the status label to the
        // private-talk text.
        RoomSteps.api("roadshow/start_talk", "token", hostToken, "boadcastid", "163");
        RoomSteps.deliver(RoomSteps.last(163, 10, "HOST_START_SECOND_STAGE"));
        assertEquals(watch.getString(R.string.scrb_in_private_talk), status.getText().toString());

        // The exit control both shows the exit toast and finishes the watch screen.
        watch.findViewById(R.id.sl_tv_aud_exit_live).performClick();
        assertTrue(RoomSteps.toast("退出直播间成功"));
        assertTrue(watch.isFinishing());
    }

    @Test
    public void theShowEndingTakesTheInvestorToCooperation() throws Exception {
        Activity watch = RoomSteps.open("investor@example.com", PLVideoViewActivity.class, 166);
        // The wait for the room name makes sure the room has loaded before the end is sent and
        // delivered.
        ApiStub.idleUntil(() -> ((TextView) watch.findViewById(R.id.tv_live_room_roadshow_name)).getText().length() > 0);
        RoomSteps.api("roadshow/end_talk", "token", RoomSteps.token("host@example.com"), "boadcastid", "166");
        RoomSteps.deliver(RoomSteps.last(166, 10, "TheRoadShowIsOver"));
        assertTrue(watch.isFinishing());
        // The next screen is read from the application's started intents rather than
        // AppRunner.next, and it must be the cooperation screen.
        assertEquals(IntentionCooperationActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void investorBooksATalkAndJoinsItWhenInvited() throws Exception {
        Activity watch = RoomSteps.open("investor@example.com", PLVideoViewActivity.class, 164);
        watch.findViewById(R.id.rb_chat).performClick();
        // The chat radio button shows the ConsStatusGuest fragment, and RoomSteps.shown returns
        // that fragment's view.
        View consult = RoomSteps.shown(watch, ConsStatusGuest.class);
        TextView booked = consult.findViewById(R.id.tv_appointment_status);
        // The booking state loads after the fragment appears. Booking hides the button, and after
        // that the booked label and a slot of "18:00--18:10" show.
        ApiStub.idleUntil(() -> booked.getText().toString().equals(watch.getString(R.string.Not_make_an_appointment)));
        consult.findViewById(R.id.tv_to_appointment).performClick();
        ApiStub.idleUntil(() -> consult.findViewById(R.id.tv_to_appointment).getVisibility() == View.GONE);
        assertEquals(watch.getString(R.string.Already_booked), booked.getText().toString());
        assertEquals("18:00--18:10", ((TextView) consult.findViewById(R.id.tv_appointment_time)).getText().toString());

        // Before the host invites, the talk room does not open.
        Activity early = RoomSteps.open("investor@example.com", CapStreamingActivity.class, 164);
        assertTrue(RoomSteps.toast("the host has not invited you to the private talk"));
        assertTrue(early.isFinishing());

        // As the host, talk_next sends a push for broadcast 164, and the check reads its
        // msg_content as a Number, which must equal 11.
        RoomSteps.api("roadshow/talk_next", "token", RoomSteps.token("host@example.com"), "boadcastid", "164");
        assertEquals(11, ((Number) RoomSteps.last(164, 10, null).extras.get("msg_content")).intValue());
        // The investor taps the invitation's notification: the talk room opens.
        RoomSteps.deliver(RoomSteps.last(164, 10, null));
        // Delivering the invitation opens the talk room with boadcastid 164 in its intent. The
        // room then shows the private-talk status, the host label once it loads, and the party's
        // name.
        Activity talk = AppRunner.next();
        assertEquals(CapStreamingActivity.class, talk.getClass());
        assertEquals(164, talk.getIntent().getIntExtra("boadcastid", 0));
        assertEquals("Rail Parts Live", RoomSteps.roomTitle(talk));
        assertEquals("密谈中...", ((TextView) talk.findViewById(R.id.tv_show_studs)).getText().toString());
        TextView hostLabel = talk.findViewById(R.id.tv_master_name);
        ApiStub.idleUntil(() -> hostLabel.getText().toString().equals("Hal Host"));
        assertEquals("Pat Party", ((TextView) talk.findViewById(R.id.tv_aud_name)).getText().toString());

        // The chat tab talks with the room's host.
        talk.findViewById(R.id.rb_message).performClick();
        RoomSteps.shown(talk, ChatWithHostFragment.class);
        // The chat kit fragment keeps its conversation in the private uri field; its targetId
        // query parameter must be "11".
        assertEquals("11", target(RoomSteps.fragment(talk, ConversationFragment.class)).getQueryParameter("targetId"));
        // Turned, the phone shows the same chat.
        Activity turned = AppRunner.turn(talk);
        RoomSteps.shown(turned, ChatWithHostFragment.class);
        assertEquals("11", target(RoomSteps.fragment(turned, ConversationFragment.class)).getQueryParameter("targetId"));

        // The invitation is kept in the investor's notice list, and opens the talk room from there too.
        Activity content = AppRunner.login("investor@example.com", AppRunner.PASSWORD);
        content.findViewById(R.id.rb_notice).performClick();
        RoomSteps.tapRow(content.findViewById(R.id.lv_notice), "The host invites you to the private talk on Rail Parts Live");
        Activity again = AppRunner.next();
        assertEquals(CapStreamingActivity.class, again.getClass());
        assertEquals("Rail Parts Live", RoomSteps.roomTitle(again));
    }

    @Test
    public void aSecondBookingAndAClosedOrUnsignedRoomAreRefused() throws Exception {
        Activity watch = RoomSteps.open("viewer60@example.com", PLVideoViewActivity.class, 163);
        watch.findViewById(R.id.rb_chat).performClick();
        View consult = RoomSteps.shown(watch, ConsStatusGuest.class);
        consult.findViewById(R.id.tv_to_appointment).performClick();
        ApiStub.idleUntil(() -> consult.findViewById(R.id.tv_to_appointment).getVisibility() == View.GONE);
        // performClick runs the listener even on a GONE view, so this second tap reaches the
        // booking code and brings up the refusal toast.
        consult.findViewById(R.id.tv_to_appointment).performClick();
        assertTrue(RoomSteps.toast(watch.getString(R.string.Make_an_appointment_to_failure)));

        // Broadcast 161 is one this investor has not signed up for: the screen toasts and
        // finishes.
        Activity unsigned = RoomSteps.open("investor@example.com", PLVideoViewActivity.class, 161);
        assertTrue(RoomSteps.toast("you have not signed up for this roadshow"));
        assertTrue(unsigned.isFinishing());

        // Broadcast 165 is closed: the status settles to the closed text and the loading view is
        // hidden rather than left spinning.
        Activity closed = RoomSteps.open("investor@example.com", PLVideoViewActivity.class, 165);
        TextView status = closed.findViewById(R.id.tv_show_studs);
        ApiStub.idleUntil(() -> status.getText().toString().equals(closed.getString(R.string.scrb_road_show_closed)));
        assertEquals(closed.getString(R.string.scrb_road_show_closed), status.getText().toString());
        assertEquals(View.GONE, closed.findViewById(R.id.LoadingView).getVisibility());
    }

    /** The conversation the chat kit's screen was set to. */
    private static Uri target(ConversationFragment chat) throws Exception {
        // getDeclaredField looks only at ConversationFragment itself, so the field must be
        // declared on that class; otherwise NoSuchFieldException is thrown.
        java.lang.reflect.Field uri = ConversationFragment.class.getDeclaredField("uri");
        uri.setAccessible(true);
        return (Uri) uri.get(chat);
    }
}
