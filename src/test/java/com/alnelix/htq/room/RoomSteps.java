/*
 * Shared steps for the room tests, in three groups. Screen steps find fragments through the
 * support fragment managers, and read list rows by building each row view from the adapter and
 * collecting its texts. API steps post form bodies to ApiStub with HttpURLConnection, acting as
 * another user's device. Push steps read Rooms.sent under its lock and replay a push as the JPush
 * broadcast the app listens for. Waiting steps call ApiStub.idleUntil first and then read again,
 * so callers get the state as it stands after the wait.
 */
package com.alnelix.htq.room;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import cn.jpush.android.api.JPushInterface;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubapi.Rooms;

/** Steps the room tests share: reaching screens, the other side's requests, and push delivery. */
public final class RoomSteps {

    /**
     * Private, so the class holds only static steps.
     */
    private RoomSteps() {
    }

    /** The first fragment of the type the screen holds, nested ones included. */
    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // The cast throws ClassCastException for an activity that is not a FragmentActivity.
        return find(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    /** Waits for the screen to show a fragment of the type, and answers its view. */
    static View shown(Activity activity, Class<? extends Fragment> type) {
        // Both the fragment and its view are required, because a fragment can be added before its
        // view is created.
        ApiStub.idleUntil(() -> fragment(activity, type) != null && fragment(activity, type).getView() != null);
        return fragment(activity, type).getView();
    }

    /**
     * Depth first: each fragment is checked before its children, and its children before the next
     * sibling; the first match wins.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Waits for the list to show rows, and taps the row whose title is the text. */
    static void tapRow(AdapterView<?> list, String title) {
        // The index is looked up again after the wait, because the rows can change while the
        // looper idles.
        ApiStub.idleUntil(() -> row(list, title) >= 0);
        int at = row(list, title);
        // The row's position is passed as both the position and the id.
        list.performItemClick(rowView(list, at), at, at);
    }

    /** A row's view, made by the list's adapter as the list does. */
    static View rowView(AdapterView<?> list, int position) {
        // Passing no convertView makes the adapter build a new view on every call; the view is not
        // attached to the list.
        return list.getAdapter().getView(position, null, list);
    }

    /** The row showing the text, or -1. */
    static int row(AdapterView<?> list, String text) {
        Adapter adapter = list.getAdapter();
        // A missing adapter gives -1. Otherwise every row is built on every call until a match is
        // found.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // The match is on a whole TextView text, not a part of one.
            if (texts(rowView(list, i)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** The texts a view shows. */
    static List<String> texts(View view) {
        // Collects texts depth first, a view's own text before its children's.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    /** Waits until the latest toast is the text, and tells whether it came. */
    static boolean toast(String text) {
        // Only the latest toast counts; an earlier toast with the text does not. Answers false if
        // the text never became the latest.
        ApiStub.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Waits until the room screen shows the broadcast's name (the host's entry has its answer). */
    static String roomTitle(Activity room) {
        TextView title = room.findViewById(R.id.tv_show_title);
        // The wait also stops if the room finishes, in which case the title may be empty.
        ApiStub.idleUntil(() -> title.getText().length() > 0 || room.isFinishing());
        return title.getText().toString();
    }

    /** Logs in as the user and opens the screen, as the list or notice that leads there would. */
    static Activity open(String email, Class<? extends Activity> screen, int boadcastid) throws Exception {
        AppRunner.login(email, AppRunner.PASSWORD);
        // The screen is started from the application context with only the boadcastid extra.
        return AppRunner.open(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("boadcastid", boadcastid));
    }

    /** The other side, on its own device: a request to the API stub; answers the JSON reply. */
    public static JsonObject api(String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        // Fields come in name and value pairs; an odd last field is ignored, and only values are
        // URL-encoded. Example: ("token", "a b", "boadcastid", "163") gives
        // token=a+b&boadcastid=163.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // ApiStub.start gives the base URL, and the path is appended to it.
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiStub.start() + path).openConnection();
        // Enabling output makes HttpURLConnection send the request as a POST.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter makes the whole reply a single token; an empty reply makes next
            // throw NoSuchElementException.
            return new Gson().fromJson(scanner.useDelimiter("\\A").next(), JsonObject.class);
        }
    }

    /** The other side logs in on its own device; answers its token. */
    public static String token(String email) throws Exception {
        // The token is read from data.token of the login reply; a reply without data throws.
        return api("user/login", "username", email, "password", AppRunner.PASSWORD).getAsJsonObject("data").get("token").getAsString();
    }

    /** The push messages the stub sent since the mark (a count of Rooms.sent). */
    static List<Rooms.Push> sentSince(int mark) {
        // Takes Rooms.sent's lock, as last does, and copies the tail, so later pushes leave the
        // returned list unchanged; a mark past the size throws.
        synchronized (Rooms.sent) {
            return new ArrayList<>(Rooms.sent.subList(mark, Rooms.sent.size()));
        }
    }

    /** The last push message of the room to the user with the message (null: a notification). */
    public static Rooms.Push last(int boadcastid, int userid, String message) {
        synchronized (Rooms.sent) {
            // Searches newest first, so the most recent match is returned.
            for (int i = Rooms.sent.size() - 1; i >= 0; i--) {
                Rooms.Push push = Rooms.sent.get(i);
                // The boadcastid extra must be a Number. A null message matches any push that has
                // an alert.
                if (push.alias.contains(userid) && ((Number) push.extras.get("boadcastid")).intValue() == boadcastid
                        && (message == null ? push.alert != null : message.equals(push.message))) {
                    return push;
                }
            }
        }
        return null;
    }

    /** Hands the push message to the app as the push service does: a message, or a tapped notification. */
    public static void deliver(Rooms.Push push) {
        // A push without an alert is delivered as a received message, and one with an alert as an
        // opened notification.
        Intent intent = new Intent(push.alert == null ? JPushInterface.ACTION_MESSAGE_RECEIVED : JPushInterface.ACTION_NOTIFICATION_OPENED);
        intent.addCategory(RuntimeEnvironment.getApplication().getPackageName());
        // Setting the package keeps the broadcast within the app's own receivers.
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (push.alert == null) {
            intent.putExtra(JPushInterface.EXTRA_MESSAGE, push.message);
        } else {
            intent.putExtra(JPushInterface.EXTRA_ALERT, push.alert);
        }
        // The extras travel as one JSON string, as the push service sends them.
        intent.putExtra(JPushInterface.EXTRA_EXTRA, new Gson().toJson(push.extras));
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling the main looper runs the receivers and what they start before deliver returns, so
        // callers can assert at once.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
