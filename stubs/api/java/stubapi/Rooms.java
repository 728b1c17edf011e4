// Stand-in for the app's API server: the host's broadcasts and the live rooms (master/*, roadshow/* but
// get_replay and get_flow, anchor/get_roadshow_live), and the push messages each room action sends.
package stubapi;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Function;

/**
 * A broadcast's room: the host enters and publishes, the party presents and turns the whiteboard,
 * investors watch, book a private talk and are invited to it one at a time in queue order.
 */
public class Rooms {

    /** Rows a list page holds. */
    static final int PAGE = 10;
    /** Minutes each private talk is given in the talk time. */
    static final int TALK_MINUTES = 10;

    /**
     * A message to the push service for the users of the alias list (alias = user id). With an
     * alert it is a notification, which a tap opens; without, a custom message the app takes in
     * silently. message is the room event the screens subscribe to; extras go along as JSON.
     */
    public static class Push {
        public List<Integer> alias = new ArrayList<>();
        public String message;
        public String alert;
        public Map<String, Object> extras = new LinkedHashMap<>();
    }

    /** Every push message sent, in order; the console shows each as it goes. */
    public static final List<Push> sent = Collections.synchronizedList(new ArrayList<>());

    private static final Gson GSON = new Gson();

    static void register(ApiServer api) {
        Store store = api.store;
        Object noList = Open.list(null, false);

        // ---- the host's broadcasts ----
        api.routeUser("master/get_boadcast_list", noList, (user, request) ->
                ApiServer.ok(Open.page(hosted(store, user, null), request, PAGE)));
        api.routeUser("master/search_boadcast", noList, (user, request) ->
                ApiServer.ok(Open.page(hosted(store, user, request.get("search")), request, PAGE)));
        api.routeUser("anchor/get_roadshow_live", noList, (user, request) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Roadshow show : store.roadshows) {
                if (show.ownerid == user.id && show.boadcastid != 0 && show.boadcast_status == 1) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("boadcastid", show.boadcastid);
                    row.put("cover", store.url(show.cover));
                    row.put("name", show.name);
                    row.put("industry_type", store.basicName("industry_type", show.industry_type));
                    row.put("count_view", show.present.size());
                    row.put("count_total", show.count_total);
                    Store.User host = store.user(show.masterid);
                    row.put("masterid", show.masterid);
                    row.put("mastername", host == null ? "" : host.username);
                    rows.add(row);
                }
            }
            return ApiServer.ok(Open.page(rows, request, PAGE));
        });

        // ---- the host's web pages ----
        api.routeUser("master/get_url_by_notice", null, (user, request) -> {
            JsonObject extras;
            try {
                extras = JsonParser.parseString(String.valueOf(request.get("extras"))).getAsJsonObject();
            } catch (RuntimeException e) {
                return ApiServer.fail(1, "unknown notice", null);
            }
            int boadcastid = extras.has("boadcastid") ? Accounts.number(extras.get("boadcastid").getAsString()) : 0;
            Map<String, Object> data = new LinkedHashMap<>();
            if (store.broadcast(boadcastid) != null) {
                data.put("type", "manage");
                data.put("url", store.url("host_page.html") + "?type=manage&boadcastid=" + boadcastid);
            } else {
                data.put("type", "latest");
                data.put("url", store.url("host_page.html") + "?type=latest");
            }
            return ApiServer.ok(data);
        });
        api.routeUser("master/upload_pdf", null, (user, request) -> {
            byte[] file = request.files.get("file");
            if (file == null || file.length == 0) {
                return ApiServer.fail(1, "no file uploaded", null);
            }
            if (!new String(file, 0, Math.min(4, file.length), StandardCharsets.ISO_8859_1).equals("%PDF")) {
                return ApiServer.fail(2, "the file is not a PDF", null);
            }
            String name = "upload-" + store.nextId() + ".pdf";
            store.files.put(name, file);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("filename", name);
            return ApiServer.ok(data);
        });
        api.routeUser("master/get_url", null, (user, request) -> room(store, request, show -> {
            if (show.stream.isEmpty()) {
                return ApiServer.fail(6, "the live stream has not started", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", "rtmp://127.0.0.1/live/" + show.stream);
            return ApiServer.ok(data);
        }));

        // ---- entering and leaving ----
        api.routeUser("roadshow/master_enter", null, (user, request) -> open(store, request, show -> {
            if (show.masterid != user.id) {
                return ApiServer.fail(7, "only the host of this roadshow can enter as host", null);
            }
            if (show.stream.isEmpty()) {
                show.stream = "bc" + show.boadcastid + "-" + store.nextId();
                show.room = "room" + show.boadcastid + "-" + store.nextId();
            }
            if (show.boadcast_status == 0) {
                show.boadcast_status = 1;
                push(enrolled(store, show), "twoRefalsh", show);
            }
            return ApiServer.ok(enter(store, show, user, true));
        }));
        api.routeUser("roadshow/anchor_enter", null, (user, request) -> open(store, request, show -> {
            if (show.ownerid != user.id) {
                return ApiServer.fail(7, "only the roadshow party can present here", null);
            }
            if (show.room_status == 0) {
                show.room_status = 1;
            }
            Map<String, Object> data = enter(store, show, user, false);
            push(members(show, user), "ROAD_SHOW_MAN_INTO_ROOM", show);
            return ApiServer.ok(data);
        }));
        api.routeUser("roadshow/user_enter", null, (user, request) -> room(store, request, show -> {
            Store.Enrolment enrolment = store.enrolment(user.id, show.id);
            if (enrolment == null || enrolment.isenroll != 2) {
                return ApiServer.fail(8, "you have not signed up for this roadshow", null);
            }
            Map<String, Object> data = enter(store, show, user, false);
            push(members(show, user), "USER_INTO_ROOM", show);
            return ApiServer.ok(data);
        }));
        api.routeUser("roadshow/talk_enter", null, (user, request) -> open(store, request, show -> {
            if (show.talking != user.id) {
                return ApiServer.fail(9, "the host has not invited you to the private talk", null);
            }
            Map<String, Object> data = enter(store, show, user, false);
            push(members(show, user), "USER_INTO_ROOM", show);
            return ApiServer.ok(data);
        }));
        api.routeUser("roadshow/user_leave", null, (user, request) -> room(store, request, show -> {
            show.present.remove(Integer.valueOf(user.id));
            return ApiServer.ok(null);
        }));

        // ---- who is in the room ----
        api.routeUser("roadshow/master_info", null, (user, request) -> room(store, request, show -> {
            Store.User host = store.user(show.masterid);
            if (host == null) {
                return ApiServer.fail(10, "this roadshow has no host yet", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", host.id);
            data.put("username", host.username);
            return ApiServer.ok(data);
        }));
        api.routeUser("roadshow/video_user_info", null, (user, request) -> room(store, request, show -> {
            Store.User host = store.user(show.masterid);
            Store.User anchor = store.user(show.ownerid);
            if (host == null || anchor == null) {
                return ApiServer.fail(10, "this roadshow has no host yet", null);
            }
            Map<String, Object> master = person(store, host);
            master.put("id", host.id);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("master", master);
            data.put("anchor", person(store, anchor));
            return ApiServer.ok(data);
        }));
        api.routeUser("roadshow/get_userlist", Collections.emptyList(), (user, request) -> room(store, request, show -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Enrolment enrolment : store.enrolments) {
                Store.User viewer = store.user(enrolment.userid);
                if (enrolment.roadshowid == show.id && enrolment.isenroll == 2 && viewer != null) {
                    Map<String, Object> row = person(store, viewer);
                    row.put("iscircle", 1);
                    row.put("status", show.present.contains(viewer.id) ? 1 : 0);
                    row.put("ordertalk", show.talk_queue.contains(viewer.id) ? 1 : 0);
                    rows.add(row);
                }
            }
            return ApiServer.ok(rows);
        }));

        // ---- the whiteboard ----
        api.routeUser("roadshow/get_doc", null, (user, request) -> room(store, request, show -> {
            if (show.paper.isEmpty()) {
                return ApiServer.fail(11, "no document for this roadshow", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("doc", store.url(show.paper));
            return ApiServer.ok(data);
        }));
        api.routeUser("roadshow/push_docpos", null, (user, request) -> open(store, request, show -> {
            if (show.ownerid != user.id) {
                return ApiServer.fail(7, "only the roadshow party turns the whiteboard", null);
            }
            show.docpos = Accounts.number(request.get("position"));
            Push push = make(members(show, user), "23", null, show);
            push.extras.put("code", "23");
            push.extras.put("postion", show.docpos);
            send(push);
            return ApiServer.ok(null);
        }));

        // ---- the private-talk queue ----
        api.routeUser("roadshow/get_orderlist", Collections.emptyList(), (user, request) -> room(store, request, show -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = 0; i < show.talk_queue.size(); i++) {
                int id = show.talk_queue.get(i);
                Store.User guest = store.user(id);
                boolean own = id == user.id;
                if (guest == null || !(own || user.id == show.masterid || user.id == show.ownerid)) {
                    continue;
                }
                Map<String, Object> row = person(store, guest);
                row.put("id", guest.id);
                row.put("starttime", slot(show, i, 0));
                row.put("endtime", slot(show, i, 1));
                rows.add(row);
            }
            return ApiServer.ok(rows);
        }));
        api.routeUser("roadshow/user_ordertalk", null, (user, request) -> open(store, request, show -> {
            Store.Enrolment enrolment = store.enrolment(user.id, show.id);
            if (user.type != 0 || enrolment == null || enrolment.isenroll != 2) {
                return ApiServer.fail(8, "you have not signed up for this roadshow", null);
            }
            if (show.talk_queue.contains(user.id)) {
                return ApiServer.fail(12, "you have already booked a talk", null);
            }
            show.talk_queue.add(user.id);
            push(Collections.singletonList(show.masterid), "RefashListOfPeople", show);
            return ApiServer.ok(null);
        }));
        api.routeUser("roadshow/adjust_talk", null, (user, request) -> hosting(store, request, user, show -> {
            Integer guest = Accounts.number(request.get("userid"));
            int at = show.talk_queue.indexOf(guest);
            if (at < 0) {
                return ApiServer.fail(13, "this investor has not booked a talk", null);
            }
            int index = Accounts.number(request.get("index"));
            show.talk_queue.remove(at);
            if (index != 0) {
                show.talk_queue.add(Math.max(0, Math.min(show.talk_queue.size(), at + index)), guest);
            } else if (show.talking == guest) {
                show.talking = 0;
            }
            return ApiServer.ok(null);
        }));
        api.routeUser("roadshow/remind_talk", null, (user, request) -> hosting(store, request, user, show -> {
            int guest = Accounts.number(request.get("userid"));
            int at = show.talk_queue.indexOf(guest);
            if (at < 0) {
                return ApiServer.fail(13, "this investor has not booked a talk", null);
            }
            notification(store, Collections.singletonList(guest), "Your private talk on " + show.name + " starts at " + slot(show, at, 0), show, 12);
            return ApiServer.ok(null);
        }));
        api.routeUser("roadshow/talk_next", null, (user, request) -> hosting(store, request, user, show -> {
            show.talk_queue.remove(Integer.valueOf(show.talking));
            show.talking = show.talk_queue.isEmpty() ? 0 : show.talk_queue.get(0);
            if (show.talking == 0) {
                return ApiServer.ok(null);
            }
            List<Integer> guest = Collections.singletonList(show.talking);
            push(guest, "HOST_INVITE_AD_TO_CHAT", show);
            notification(store, guest, "The host invites you to the private talk on " + show.name, show, 11);
            return ApiServer.ok(null);
        }));

        // ---- the host's stages ----
        api.routeUser("roadshow/invite_anchor", null, (user, request) -> hosting(store, request, user, show -> {
            notification(store, Collections.singletonList(show.ownerid), "The host invites you to present " + show.name, show, 11);
            return ApiServer.ok(null);
        }));
        api.routeUser("roadshow/end_roadshow", null, (user, request) -> hosting(store, request, user, show -> {
            show.room_status = 2;
            push(members(show, user), "HOST_START_SECOND_STAGE", show);
            return ApiServer.ok(null);
        }));
        api.routeUser("roadshow/start_talk", null, (user, request) -> hosting(store, request, user, show -> {
            show.room_status = 3;
            push(members(show, user), "HOST_START_SECOND_STAGE", show);
            return ApiServer.ok(null);
        }));
        api.routeUser("roadshow/end_talk", null, (user, request) -> hosting(store, request, user, show -> {
            show.room_status = 4;
            show.boadcast_status = 2;
            show.talking = 0;
            push(members(show, user), "TheRoadShowIsOver", show);
            push(enrolled(store, show), "twoRefalsh", show);
            show.present.clear();
            return ApiServer.ok(null);
        }));
    }

    /** The broadcast a room call names, or a refusal. */
    private static ApiServer.Reply room(Store store, ApiServer.Request request, Function<Store.Roadshow, ApiServer.Reply> then) {
        Store.Roadshow show = store.broadcast(Accounts.number(request.get("boadcastid")));
        return show == null ? ApiServer.fail(5, "unknown roadshow", null) : then.apply(show);
    }

    /** As room(), refusing a room that has closed. */
    private static ApiServer.Reply open(Store store, ApiServer.Request request, Function<Store.Roadshow, ApiServer.Reply> then) {
        return room(store, request, show -> status(show) == 4 ? ApiServer.fail(6, "the roadshow has ended", null) : then.apply(show));
    }

    /** As open(), for the host of the room only. */
    private static ApiServer.Reply hosting(Store store, ApiServer.Request request, Store.User user,
                                           Function<Store.Roadshow, ApiServer.Reply> then) {
        return open(store, request, show -> show.masterid != user.id
                ? ApiServer.fail(7, "only the host of this roadshow can do this", null) : then.apply(show));
    }

    /** The room's stage: an ended broadcast's room is closed. */
    static int status(Store.Roadshow show) {
        return show.boadcast_status == 2 ? 4 : show.room_status;
    }

    /** Takes the user into the room and answers as the enter paths do. */
    private static Map<String, Object> enter(Store store, Store.Roadshow show, Store.User user, boolean publish) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", show.name);
        data.put("status", status(show));
        data.put("novice", show.entered.contains(user.id) ? 1 : 0);
        if (publish) {
            data.put("stream", "rtmp://127.0.0.1/live/" + show.stream + "?token=" + user.token);
        }
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("name", show.room.isEmpty() ? "room" + show.boadcastid : show.room);
        room.put("token", "rtc-" + user.id + "-" + user.token);
        data.put("room", room);
        if (!show.entered.contains(user.id)) {
            show.entered.add(user.id);
        }
        if (!show.present.contains(user.id)) {
            show.present.add(user.id);
        }
        return data;
    }

    /** The host, the party and everyone present, but the one acting. */
    private static List<Integer> members(Store.Roadshow show, Store.User acting) {
        Set<Integer> ids = new LinkedHashSet<>();
        ids.add(show.masterid);
        ids.add(show.ownerid);
        ids.addAll(show.present);
        ids.remove(acting.id);
        return new ArrayList<>(ids);
    }

    /** The investors whose sign-up for the roadshow was approved. */
    private static List<Integer> enrolled(Store store, Store.Roadshow show) {
        List<Integer> ids = new ArrayList<>();
        for (Store.Enrolment enrolment : store.enrolments) {
            if (enrolment.roadshowid == show.id && enrolment.isenroll == 2) {
                ids.add(enrolment.userid);
            }
        }
        return ids;
    }

    /** A push message about the room, for the users of the alias list. */
    static Push make(List<Integer> alias, String message, String alert, Store.Roadshow show) {
        Push push = new Push();
        push.alias.addAll(alias);
        push.message = message;
        push.alert = alert;
        push.extras.put("boadcastid", show.boadcastid);
        return push;
    }

    /** Hands a push message to the push service: here it is kept and printed on the console. */
    static void send(Push push) {
        if (push.alias.isEmpty()) {
            return;
        }
        sent.add(push);
        System.out.println("push " + GSON.toJson(push));
    }

    /** Sends the room event to the users. */
    static void push(List<Integer> alias, String message, Store.Roadshow show) {
        send(make(alias, message, null, show));
    }

    /**
     * Sends a notification carrying a notice's extras (see notice/get_list) with the given code, and
     * keeps it as a notice of each of its users: 11, an invitation into the room, is labelled 邀请.
     */
    static void notification(Store store, List<Integer> alias, String alert, Store.Roadshow show, int code) {
        Push push = make(alias, null, alert, show);
        push.extras.put("msg_content", code);
        push.extras.put("roadshowid", String.valueOf(show.id));
        push.extras.put("obuserid", 0);
        push.extras.put("name", show.name);
        send(push);
        for (int userid : alias) {
            Store.Notice notice = new Store.Notice();
            notice.msgid = store.nextId();
            notice.userid = userid;
            notice.msg = alert;
            notice.time = Investor.now();
            notice.type = code == 11 ? "邀请" : "通知";
            notice.extra = GSON.fromJson(GSON.toJsonTree(push.extras), Store.NoticeExtra.class);
            store.notices.add(notice);
        }
    }

    /** A user's name and avatar. */
    private static Map<String, Object> person(Store store, Store.User user) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("username", user.username);
        row.put("headimg", store.url(user.headimg));
        return row;
    }

    /** The start (end 0) or end (end 1) of the talk at a queue place, from the talk time's start. */
    private static String slot(Store.Roadshow show, int place, int end) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date start = format.parse(show.talk_time.substring(0, 16));
            long at = start.getTime() + (place + end) * TALK_MINUTES * 60_000L;
            format.applyPattern("HH:mm");
            return format.format(new Date(at));
        } catch (Exception e) {
            return "";
        }
    }

    /** The host's broadcasts whose name has the search text (all of them with none). */
    private static List<Map<String, Object>> hosted(Store store, Store.User user, String search) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Roadshow show : store.roadshows) {
            if (show.masterid != user.id || show.boadcastid == 0
                    || (search != null && !show.name.toLowerCase().contains(search.trim().toLowerCase()))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(show.id));
            row.put("roadshowid", show.id);
            row.put("boadcastid", show.boadcastid);
            row.put("boadcast_status", show.boadcast_status);
            row.put("name", show.name);
            row.put("describe", show.describe);
            row.put("cover", store.url(show.cover));
            row.put("industry_type", store.basicName("industry_type", show.industry_type));
            row.put("time", show.starttime);
            row.put("count_view", show.present.size());
            row.put("count_total", show.count_total);
            Store.Enrolment enrolment = store.enrolment(user.id, show.id);
            row.put("isenroll", enrolment == null ? 0 : enrolment.isenroll);
            row.put("invite_url", store.url("host_page.html") + "?type=invite&boadcastid=" + show.boadcastid);
            rows.add(row);
        }
        // the latest scheduled broadcast first
        rows.sort((a, b) -> (Integer) b.get("boadcastid") - (Integer) a.get("boadcastid"));
        return rows;
    }
}
