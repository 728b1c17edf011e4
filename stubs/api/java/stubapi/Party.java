// Stand-in for the app's API server: the road-show party's projects (anchor/*) and a broadcast's flow.
package stubapi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A party launches, edits, signs for and pays for its projects; the review, the deposit's
 * confirmation and the broadcast's schedule are the back office's, held in the seed data.
 */
class Party {

    /** Rows a list page holds. */
    static final int PAGE = 10;

    static void register(ApiServer api) {
        Store store = api.store;
        api.routeUser("anchor/release_demand", null, (user, request) -> {
            if (user.type != 2) {
                return ApiServer.fail(5, "only a road-show party can launch a roadshow", null);
            }
            if (request.get("img") == null || request.get("img").isEmpty()) {
                return ApiServer.fail(6, "please choose a cover photo", null);
            }
            Store.Roadshow roadshow = new Store.Roadshow();
            roadshow.id = store.nextId();
            roadshow.ownerid = user.id;
            roadshow.company_name = user.company == null ? "" : user.company;
            roadshow.company_verify = user.iscertified == 2 ? 1 : 0;
            ApiServer.Reply refused = fill(store, roadshow, request);
            if (refused != null) {
                return refused;
            }
            store.roadshows.add(roadshow);
            return ApiServer.ok(null);
        });
        api.routeUser("anchor/update_demand", null, (user, request) -> {
            Store.Roadshow roadshow = own(store, user, request.get("id"));
            if (roadshow == null || roadshow.boadcastid != 0) {
                return ApiServer.fail(7, "this project can no longer be edited", null);
            }
            Store.Roadshow edited = new Store.Roadshow();
            edited.cover = roadshow.cover;
            ApiServer.Reply refused = fill(store, edited, request);
            if (refused != null) {
                return refused;
            }
            roadshow.cover = edited.cover;
            roadshow.role = edited.role;
            roadshow.name = edited.name;
            roadshow.time = edited.time;
            roadshow.industry_type = edited.industry_type;
            roadshow.currency = edited.currency;
            roadshow.area = edited.area;
            roadshow.code = edited.code;
            roadshow.income = edited.income;
            roadshow.profit = edited.profit;
            roadshow.describe = edited.describe;
            roadshow.highlight = edited.highlight;
            roadshow.paper = edited.paper;
            roadshow.preview_status = 0;
            roadshow.examine_time = "";
            roadshow.examine_info = "";
            return ApiServer.ok(null);
        });
        api.routeUser("anchor/get_demand", null, (user, request) -> {
            Store.Roadshow roadshow = own(store, user, request.get("roadshowid"));
            if (roadshow == null) {
                return ApiServer.fail(8, "unknown project", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cover", store.url(roadshow.cover));
            data.put("role", roadshow.role);
            data.put("name", roadshow.name);
            data.put("time", date(roadshow.time));
            data.put("industry_type", roadshow.industry_type);
            data.put("currency", roadshow.currency);
            data.put("area", roadshow.area);
            data.put("income", roadshow.income);
            data.put("profit", roadshow.profit);
            data.put("describe", roadshow.describe);
            data.put("highlight", roadshow.highlight);
            return ApiServer.ok(data);
        });
        api.routeUser("anchor/get_roadshow_unstart", Open.list(null, false), (user, request) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Roadshow roadshow : newestFirst(store)) {
                if (roadshow.ownerid == user.id && (roadshow.boadcastid == 0 || roadshow.boadcast_status == 0)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", roadshow.id);
                    row.put("cover", store.url(roadshow.cover));
                    row.put("name", roadshow.name);
                    row.put("industry_type", store.basicName("industry_type", roadshow.industry_type));
                    row.put("time", date(roadshow.time));
                    row.put("preview_status", roadshow.preview_status);
                    row.put("protocal_status", roadshow.protocal_status);
                    row.put("pay_status", roadshow.pay_status);
                    row.put("masterid", roadshow.masterid);
                    row.put("mastername", username(store, roadshow.masterid));
                    rows.add(row);
                }
            }
            return ApiServer.ok(Open.page(rows, request, PAGE));
        });
        Map<String, String> noExamine = new LinkedHashMap<>();
        noExamine.put("time", "");
        noExamine.put("info", "");
        api.routeUser("anchor/get_examine_info", noExamine, (user, request) -> {
            Store.Roadshow roadshow = own(store, user, request.get("roadshowid"));
            if (roadshow == null) {
                return ApiServer.fail(8, "unknown project", noExamine);
            }
            Map<String, String> data = new LinkedHashMap<>();
            data.put("time", roadshow.examine_time);
            data.put("info", roadshow.examine_info);
            return ApiServer.ok(data);
        });
        api.routeUser("anchor/get_roadshow_info", null, (user, request) -> {
            Store.Roadshow roadshow = own(store, user, request.get("roadshowid"));
            if (roadshow == null) {
                return ApiServer.fail(8, "unknown project", null);
            }
            Map<String, Object> data = Investor.details(store, roadshow);
            data.put("protocal", roadshow.preview_status == 1 ? store.url(store.protocal) : "");
            data.put("company_name", roadshow.company_name);
            data.put("company_verify", String.valueOf(roadshow.company_verify));
            data.put("protocal_status", roadshow.protocal_status);
            data.put("pay_status", roadshow.pay_status);
            data.put("boadcast_status", roadshow.boadcast_status);
            data.put("masterid", roadshow.masterid);
            data.put("mastername", username(store, roadshow.masterid));
            return ApiServer.ok(data);
        });
        api.routeUser("anchor/get_protocal", "", (user, request) -> {
            Store.Roadshow roadshow = own(store, user, request.get("roadshowid"));
            if (roadshow == null || roadshow.preview_status != 1) {
                return ApiServer.fail(9, "the project has not been approved", "");
            }
            return ApiServer.ok(store.url(store.protocal));
        });
        api.routeUser("anchor/update_protocal_status", null, (user, request) -> {
            Store.Roadshow roadshow = own(store, user, request.get("roadshowid"));
            int status = Accounts.number(request.get("status"));
            if (roadshow == null || roadshow.preview_status != 1) {
                return ApiServer.fail(9, "the project has not been approved", null);
            }
            if (status != 1 && status != 2) {
                return ApiServer.fail(10, "unknown answer", null);
            }
            if (roadshow.protocal_status != 0) {
                return ApiServer.fail(11, "the agreement has been answered already", null);
            }
            roadshow.protocal_status = status;
            return ApiServer.ok(null);
        });
        api.routeUser("anchor/get_pay_info", null, (user, request) -> {
            if (own(store, user, request.get("roadshowid")) == null) {
                return ApiServer.fail(8, "unknown project", null);
            }
            return ApiServer.ok(store.pay_info);
        });
        api.routeUser("anchor/update_pay_info", null, (user, request) -> {
            Store.Roadshow roadshow = own(store, user, request.get("roadshowid"));
            if (roadshow == null || roadshow.protocal_status != 1) {
                return ApiServer.fail(12, "please sign the agreement first", null);
            }
            if (roadshow.pay_status != 0 && roadshow.pay_status != 3) {
                return ApiServer.fail(13, "the deposit has been paid already", null);
            }
            String company = request.get("company");
            String time = request.get("time");
            byte[] receipt = request.image("img");
            if (company == null || company.trim().isEmpty() || time == null || time.trim().isEmpty()) {
                return ApiServer.fail(14, "please fill in the payer and the date", null);
            }
            if (receipt == null) {
                return ApiServer.fail(15, "please upload the receipt", null);
            }
            roadshow.receipt = "receipt-" + roadshow.id + ".jpg";
            store.files.put(roadshow.receipt, receipt);
            roadshow.pay_company = company.trim();
            roadshow.pay_time = time.trim();
            roadshow.pay_status = 1;
            return ApiServer.ok(null);
        });
        api.routeUser("anchor/get_roadshow_list", Open.list(null, false), (user, request) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Roadshow roadshow : newestFirst(store)) {
                if (roadshow.boadcastid != 0) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("boadcastid", roadshow.boadcastid);
                    row.put("boadcast_status", roadshow.boadcast_status);
                    row.put("cover", store.url(roadshow.cover));
                    row.put("time", roadshow.starttime);
                    row.put("name", roadshow.name);
                    row.put("industry_type", store.basicName("industry_type", roadshow.industry_type));
                    row.put("count_view", roadshow.count_view);
                    row.put("count_total", roadshow.count_total);
                    rows.add(row);
                }
            }
            return ApiServer.ok(Open.page(rows, request, PAGE));
        });
        api.routeUser("roadshow/get_flow", null, (user, request) -> {
            Store.Roadshow roadshow = store.broadcast(Accounts.number(request.get("boadcastid")));
            if (roadshow == null) {
                return ApiServer.fail(16, "unknown roadshow", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cover", store.url(roadshow.cover));
            data.put("name", roadshow.name);
            data.put("industry_type", store.basicName("industry_type", roadshow.industry_type));
            data.put("boadcast_time", roadshow.boadcast_time);
            data.put("talk_time", roadshow.talk_time);
            data.put("describe", roadshow.describe);
            return ApiServer.ok(data);
        });
        api.routeUser("anchor/search_project", Open.list(null, false), (user, request) -> {
            String search = request.get("search") == null ? "" : request.get("search").trim().toLowerCase(Locale.ROOT);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Roadshow roadshow : newestFirst(store)) {
                boolean own = roadshow.ownerid == user.id;
                if (search.isEmpty() || roadshow.name == null || !roadshow.name.toLowerCase(Locale.ROOT).contains(search)
                        || !own && roadshow.boadcastid == 0) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("roadshowid", roadshow.id);
                row.put("cover", store.url(roadshow.cover));
                row.put("name", roadshow.name);
                row.put("industry_type", store.basicName("industry_type", roadshow.industry_type));
                row.put("is_own", own ? 1 : 0);
                row.put("masterid", roadshow.masterid);
                row.put("mastername", username(store, roadshow.masterid));
                row.put("preview_status", roadshow.preview_status);
                row.put("protocal_status", roadshow.protocal_status);
                row.put("pay_status", roadshow.pay_status);
                row.put("boadcast_status", roadshow.boadcast_status);
                row.put("count_view", roadshow.count_view);
                row.put("count_total", roadshow.count_total);
                row.put("boadcastid", roadshow.boadcastid);
                List<Map<String, Object>> intention = new ArrayList<>();
                for (Store.Deal deal : store.deals) {
                    if (roadshow.boadcastid != 0 && deal.boadcastid == roadshow.boadcastid) {
                        Map<String, Object> person = new LinkedHashMap<>();
                        person.put("username", username(store, deal.userid));
                        person.put("obuserid", deal.obuserid);
                        person.put("status", deal.status);
                        intention.add(person);
                    }
                }
                row.put("intention", intention);
                rows.add(row);
            }
            return ApiServer.ok(Open.page(rows, request, PAGE));
        });
    }

    /**
     * Copies the form of release_demand / update_demand into the project, storing the cover (when
     * sent) and the plan PDF; answers the refusal when a required field is missing, else null.
     */
    private static ApiServer.Reply fill(Store store, Store.Roadshow roadshow, ApiServer.Request request) {
        int role = Accounts.number(request.get("role"));
        long time = Accounts.number(request.get("time"));
        if (role < 1 || role > 4) {
            return ApiServer.fail(17, "please choose your identity", null);
        }
        for (String field : new String[]{"name", "income", "profit", "describe", "highlight"}) {
            if (request.get(field) == null || request.get(field).trim().isEmpty()) {
                return ApiServer.fail(18, "please fill in " + field, null);
            }
        }
        if (time <= 0) {
            return ApiServer.fail(18, "please fill in time", null);
        }
        byte[] paper = request.files.get("file");
        if (paper == null || paper.length == 0) {
            return ApiServer.fail(19, "please upload the business plan", null);
        }
        byte[] cover = null;
        if (request.get("img") != null && !request.get("img").isEmpty()) {
            cover = request.image("img");
            if (cover == null) {
                return ApiServer.fail(6, "please choose a cover photo", null);
            }
        }
        roadshow.role = role;
        roadshow.name = request.get("name").trim();
        roadshow.time = time;
        roadshow.industry_type = Math.max(1, Accounts.number(request.get("industry_type")));
        roadshow.currency = Math.max(1, Accounts.number(request.get("currency")));
        roadshow.area = Math.max(1, Accounts.number(request.get("area")));
        roadshow.code = request.get("code") == null ? "" : request.get("code").trim();
        roadshow.income = request.get("income").trim();
        roadshow.profit = request.get("profit").trim();
        roadshow.describe = request.get("describe").trim();
        roadshow.highlight = request.get("highlight").trim();
        int id = roadshow.id != 0 ? roadshow.id : Accounts.number(request.get("id"));
        if (cover != null) {
            roadshow.cover = "cover-" + id + ".jpg";
            store.files.put(roadshow.cover, cover);
        }
        roadshow.paper = "plan-" + id + ".pdf";
        store.files.put(roadshow.paper, paper);
        return null;
    }

    /** The caller's own project of the given id, or null. */
    private static Store.Roadshow own(Store store, Store.User user, String id) {
        Store.Roadshow roadshow = store.roadshow(Accounts.number(id));
        return roadshow != null && roadshow.ownerid == user.id ? roadshow : null;
    }

    private static List<Store.Roadshow> newestFirst(Store store) {
        List<Store.Roadshow> roadshows = new ArrayList<>(store.roadshows);
        roadshows.sort((a, b) -> Integer.compare(b.id, a.id));
        return roadshows;
    }

    /** A date in unix seconds as y-m-d ("" for none), the form the launch screen reads back. */
    static String date(long seconds) {
        return seconds <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(seconds * 1000));
    }

    private static String username(Store store, int id) {
        Store.User user = store.user(id);
        return user == null || user.username == null ? "" : user.username;
    }
}
