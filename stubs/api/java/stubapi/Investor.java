// Stand-in for the app's API server: what an investor does (invest/* and roadshow/get_replay).
package stubapi;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Roadshow lists and details, sign-ups, bookmarks, search, replays, investment demands and
 * attendance. Only scheduled roadshows (with a broadcast) are shown to investors.
 */
class Investor {

    /** Rows a list page holds. */
    static final int PAGE = 5;

    static void register(ApiServer api) {
        Store store = api.store;
        Object noList = Open.list(null, false);

        api.routeUser("invest/get_project_list_next", noList, (user, request) -> page(request,
                broadcasts(store, r -> r.boadcast_status == 0 || r.boadcast_status == 1), r -> {
                    Map<String, Object> row = row(store, r);
                    row.put("roadshowid", r.id);
                    row.put("boadcastid", r.boadcastid);
                    row.put("boadcast_status", r.boadcast_status);
                    row.put("count_view", r.count_view);
                    row.put("count_total", r.count_total);
                    row.put("isenroll", isenroll(store, user, r));
                    row.put("describe", r.describe);
                    row.put("invite_url", "");
                    return row;
                }));
        api.routeUser("invest/get_project_list_prev", noList, (user, request) -> page(request,
                newestFirst(broadcasts(store, r -> r.boadcast_status == 2)), r -> {
                    Map<String, Object> row = row(store, r);
                    row.put("isenroll", isenroll(store, user, r));
                    return row;
                }));
        api.routeUser("invest/search_project", noList, (user, request) -> {
            String search = String.valueOf(request.get("search")).trim().toLowerCase(Locale.ROOT);
            return page(request, broadcasts(store, r -> r.name.toLowerCase(Locale.ROOT).contains(search)), r -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(r.id));
                row.put("boadcastid", r.boadcastid);
                row.put("boadcast_status", r.boadcast_status);
                row.put("cover", store.url(r.cover));
                row.put("name", r.name);
                return row;
            });
        });

        api.routeUser("invest/get_roadshow_info", null, (user, request) -> {
            Store.Roadshow r = scheduled(store, request.get("roadshowid"));
            if (r == null) {
                return ApiServer.fail(1, "roadshow not found", null);
            }
            Map<String, Object> data = details(store, r);
            data.put("protocal", store.url("investor-agreement.html"));
            data.put("isenroll", isenroll(store, user, r));
            data.put("masterid", r.masterid);
            data.put("collection_status", store.bookmark(user.id, r.id) == null ? 0 : 1);
            data.put("boadcast_status", r.boadcast_status);
            int enrolled = 0;
            int replays = 0;
            for (Store.Enrolment e : store.enrolments) {
                if (e.roadshowid == r.id) {
                    enrolled += e.replay ? 0 : 1;
                    replays += e.replay ? 1 : 0;
                }
            }
            int intentions = 0;
            for (Store.Attendance a : store.attendance) {
                intentions += a.boadcastid == r.boadcastid && a.intention == 1 ? 1 : 0;
            }
            data.put("enroll_count", enrolled);
            data.put("intention_count", intentions);
            data.put("replay_count", replays);
            Store.Deal deal = store.deal(user.id, r.boadcastid);
            data.put("status", deal == null ? 0 : stage(deal.status));
            data.put("company_name", r.company_name);
            data.put("company_verify", String.valueOf(r.company_verify));
            return ApiServer.ok(data);
        });
        api.routeUser("invest/enroll_project", null, (user, request) -> {
            Store.Roadshow r = scheduled(store, request.get("roadshowid"));
            if (r == null) {
                return ApiServer.fail(1, "roadshow not found", null);
            }
            if (user.type != 0) {
                return ApiServer.fail(2, "only investors can sign up", null);
            }
            if (store.enrolment(user.id, r.id) != null) {
                return ApiServer.fail(3, "you have already applied", null);
            }
            Store.Enrolment e = new Store.Enrolment();
            e.userid = user.id;
            e.roadshowid = r.id;
            e.isenroll = 1;
            e.replay = r.boadcast_status == 2;
            store.enrolments.add(e);
            return ApiServer.ok(null);
        });

        api.routeUser("invest/add_collection", null, (user, request) -> {
            Store.Roadshow r = scheduled(store, request.get("roadshowid"));
            if (r == null) {
                return ApiServer.fail(1, "roadshow not found", null);
            }
            if (store.bookmark(user.id, r.id) == null) {
                Store.Bookmark b = new Store.Bookmark();
                b.userid = user.id;
                b.roadshowid = r.id;
                b.createtime = now();
                store.bookmarks.add(b);
            }
            return ApiServer.ok(null);
        });
        api.routeUser("invest/cancel_collection", null, (user, request) -> {
            Store.Bookmark b = store.bookmark(user.id, Accounts.number(request.get("roadshowid")));
            if (b == null) {
                return ApiServer.fail(1, "not in your bookmarks", null);
            }
            store.bookmarks.remove(b);
            return ApiServer.ok(null);
        });
        api.routeUser("invest/collection_list", noList, (user, request) -> {
            List<Store.Bookmark> mine = new ArrayList<>();
            for (int i = store.bookmarks.size() - 1; i >= 0; i--) {
                Store.Bookmark b = store.bookmarks.get(i);
                if (b.userid == user.id && store.roadshow(b.roadshowid) != null) {
                    mine.add(b);
                }
            }
            return page(request, mine, b -> {
                Store.Roadshow r = store.roadshow(b.roadshowid);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("roadshowid", String.valueOf(r.id));
                row.put("boadcast_status", r.boadcast_status);
                row.put("cover", store.url(r.cover));
                row.put("time", r.starttime);
                row.put("name", r.name);
                row.put("industry_type", store.basicName("industry_type", r.industry_type));
                row.put("createtime", b.createtime);
                return row;
            });
        });

        api.routeUser("invest/release_demand", null, (user, request) -> {
            Store.Demand d = new Store.Demand();
            d.name = text(request, "name");
            d.identify = Accounts.number(request.get("identify"));
            if (d.name.isEmpty()) {
                return ApiServer.fail(1, "please enter the demand's name", null);
            }
            if (d.identify != 1 && d.identify != 2) {
                return ApiServer.fail(2, "say whether you are a direct buyer or an agent", null);
            }
            d.id = store.nextId();
            d.userid = user.id;
            d.experience = d.identify == 1 ? text(request, "experience") : "";
            d.investtime = text(request, "investtime");
            d.introduce = text(request, "introduce");
            d.scale = text(request, "scale");
            d.require = text(request, "require");
            d.describe = text(request, "describe");
            d.isholding = Accounts.number(request.get("isholding"));
            d.pay_type = Accounts.number(request.get("pay_type"));
            d.isfinancing = Accounts.number(request.get("isfinancing"));
            d.industry_type = Accounts.number(request.get("industry_type"));
            d.currency = Accounts.number(request.get("currency"));
            d.area = Accounts.number(request.get("area"));
            d.invest_type = Accounts.number(request.get("invest_type"));
            d.objective = text(request, "objective");
            d.createtime = now();
            store.invest_demands.add(d);
            return ApiServer.ok(null);
        });
        api.routeUser("invest/demand_list", noList, (user, request) -> {
            List<Store.Demand> mine = new ArrayList<>();
            for (int i = store.invest_demands.size() - 1; i >= 0; i--) {
                if (store.invest_demands.get(i).userid == user.id) {
                    mine.add(store.invest_demands.get(i));
                }
            }
            return page(request, mine, d -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", d.name);
                row.put("describe", d.describe);
                row.put("createtime", d.createtime);
                row.put("url", demandPage(store, d));
                return row;
            });
        });

        api.routeUser("invest/attend_list", noList, (user, request) -> {
            List<Store.Roadshow> attended = broadcasts(store, r -> {
                Store.Enrolment e = store.enrolment(user.id, r.id);
                return e != null && e.isenroll == 2;
            });
            return page(request, attended, r -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("boadcastid", r.boadcastid);
                row.put("boadcast_status", r.boadcast_status);
                row.put("cover", store.url(r.cover));
                row.put("starttime", r.starttime);
                row.put("name", r.name);
                row.put("industry_type", store.basicName("industry_type", r.industry_type));
                row.put("intention", intention(store, user, r.boadcastid));
                return row;
            });
        });
        api.routeUser("invest/attend_send", null, (user, request) -> {
            int boadcastid = Accounts.number(request.get("boadcastid"));
            Store.Roadshow r = store.broadcast(boadcastid);
            Store.Enrolment e = r == null ? null : store.enrolment(user.id, r.id);
            if (e == null || e.isenroll != 2) {
                return ApiServer.fail(1, "you did not attend this roadshow", null);
            }
            if (intention(store, user, boadcastid) != 0) {
                return ApiServer.fail(2, "your interest was already sent", null);
            }
            Store.Attendance a = store.attendance(user.id, boadcastid);
            if (a == null) {
                a = new Store.Attendance();
                a.userid = user.id;
                a.boadcastid = boadcastid;
                store.attendance.add(a);
            }
            a.intention = 1;
            return ApiServer.ok(null);
        });
        api.routeUser("invest/attend_cancel", null, (user, request) -> {
            int boadcastid = Accounts.number(request.get("boadcastid"));
            if (intention(store, user, boadcastid) != 1) {
                return ApiServer.fail(1, "there is no interest to withdraw", null);
            }
            store.attendance(user.id, boadcastid).intention = 0;
            return ApiServer.ok(null);
        });

        api.routeUser("roadshow/get_replay", null, (user, request) -> {
            Store.Roadshow r = store.broadcast(Accounts.number(request.get("boadcastid")));
            if (r == null || r.boadcast_status != 2) {
                return ApiServer.fail(1, "this roadshow has no recording", null);
            }
            Store.Enrolment e = store.enrolment(user.id, r.id);
            boolean party = user.id == r.ownerid || user.id == r.masterid;
            if (!party && (e == null || e.isenroll != 2)) {
                return ApiServer.fail(2, "your application to view the recording is not approved", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cover", store.url(r.cover));
            data.put("name", r.name);
            data.put("industry_type", store.basicName("industry_type", r.industry_type));
            data.put("boadcast_replay", replay(store, r.boadcast_replay, r.boadcast_time));
            data.put("talk_replay", replay(store, r.talk_replay, r.talk_time));
            return ApiServer.ok(data);
        });
    }

    /** One page (1-based "page", PAGE rows) of the items, each turned into a row. */
    static <T> ApiServer.Reply page(ApiServer.Request request, List<T> items, java.util.function.Function<T, Object> row) {
        List<Object> rows = new ArrayList<>();
        for (T item : items) {
            rows.add(row.apply(item));
        }
        return ApiServer.ok(Open.page(rows, request, PAGE));
    }

    /** What every roadshow's details page shows: its broadcast, names, times and texts. */
    static Map<String, Object> details(Store store, Store.Roadshow r) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("boadcastid", r.boadcastid);
        data.put("roadshowid", r.id);
        data.put("name", r.name);
        data.put("cover", store.url(r.cover));
        data.put("industry_type", store.basicName("industry_type", r.industry_type));
        data.put("starttime", r.starttime);
        data.put("boadcast_time", r.boadcast_time);
        data.put("talk_time", r.talk_time);
        data.put("describe", r.describe);
        data.put("highlight", r.highlight);
        return data;
    }

    /** Scheduled roadshows (those with a broadcast) that pass the test, in seed order. */
    static List<Store.Roadshow> broadcasts(Store store, Predicate<Store.Roadshow> test) {
        List<Store.Roadshow> found = new ArrayList<>();
        for (Store.Roadshow r : store.roadshows) {
            if (r.boadcastid != 0 && test.test(r)) {
                found.add(r);
            }
        }
        return found;
    }

    /** Past highlights: the latest roadshows first. */
    static List<Store.Roadshow> newestFirst(List<Store.Roadshow> found) {
        found.sort((a, b) -> Long.compare(b.time, a.time));
        return found;
    }

    static Store.Roadshow scheduled(Store store, String roadshowid) {
        Store.Roadshow r = store.roadshow(Accounts.number(roadshowid));
        return r == null || r.boadcastid == 0 ? null : r;
    }

    /** The fields every roadshow row has: id (text), cover, time, name and industry name. */
    private static Map<String, Object> row(Store store, Store.Roadshow r) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(r.id));
        row.put("cover", store.url(r.cover));
        row.put("time", r.starttime);
        row.put("name", r.name);
        row.put("industry_type", store.basicName("industry_type", r.industry_type));
        return row;
    }

    /** The user's sign-up state: 0 none, 1 pending, 2 approved, 3 refused. */
    static int isenroll(Store store, Store.User user, Store.Roadshow r) {
        Store.Enrolment e = store.enrolment(user.id, r.id);
        return e == null ? 0 : e.isenroll;
    }

    /** 0 none, 1 interest sent, 2 a deal under way. */
    static int intention(Store store, Store.User user, int boadcastid) {
        if (store.deal(user.id, boadcastid) != null) {
            return 2;
        }
        Store.Attendance a = store.attendance(user.id, boadcastid);
        return a == null ? 0 : a.intention;
    }

    /** A deal's stage 1..23 as the five stages a roadshow page labels. */
    static int stage(int status) {
        return status <= 2 ? 1 : status <= 9 ? 2 : status <= 13 ? 3 : status < 23 ? 4 : 5;
    }

    private static Map<String, Object> replay(Store store, String file, String time) {
        Map<String, Object> replay = new LinkedHashMap<>();
        replay.put("url", store.url(file));
        replay.put("time", file == null || file.isEmpty() ? "" : time);
        return replay;
    }

    /** A demand's detail page, written into the served files when first asked for. */
    private static String demandPage(Store store, Store.Demand d) {
        String name = "demand-" + d.id + ".html";
        if (!store.files.containsKey(name)) {
            String html = "<html><body><h1>" + escape(d.name) + "</h1><p>" + escape(d.describe) + "</p><ul>"
                    + "<li>Industry: " + escape(store.basicName("industry_type", d.industry_type)) + "</li>"
                    + "<li>Currency: " + escape(store.basicName("currency", d.currency)) + "</li>"
                    + "<li>Area: " + escape(store.basicName("area", d.area)) + "</li>"
                    + "<li>Investment type: " + escape(store.basicName("invest_type", d.invest_type)) + "</li>"
                    + "<li>Scale: " + escape(d.scale) + "</li><li>Time: " + escape(d.investtime) + "</li>"
                    + "<li>Earnings required: " + escape(d.require) + "</li></ul>"
                    + "<p>" + escape(d.introduce) + "</p></body></html>";
            store.files.put(name, html.getBytes(StandardCharsets.UTF_8));
        }
        return store.url(name);
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String text(ApiServer.Request request, String name) {
        String value = request.get(name);
        return value == null ? "" : value.trim();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }
}
