// Stand-in for the app's API server: service teams and advisers (invest/relative_list, the team's NDA
// and quote, invest/*_fa), and the read-only deal views of a road-show party and a team
// (anchor/cooperation_list, procedure/show_*).
package stubapi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A service-team member's projects and quotes, an investor's FAs, and the read-only deal stages. */
class Teams {

    /** Rows a list path answers with at a time. */
    static final int PAGE = 10;

    static void register(ApiServer api) {
        Store store = api.store;

        api.routeUser("invest/relative_list", Open.list(null, false), (user, request) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.TeamBid bid : store.bids) {
                Store.Deal deal = store.deal(bid.obuserid);
                Store.Roadshow roadshow = deal == null ? null : store.broadcast(deal.boadcastid);
                if (bid.userid != user.id || roadshow == null) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("obuserid", deal.obuserid);
                row.put("boadcastid", deal.boadcastid);
                row.put("status", deal.status);
                row.put("selected", bid.selected);
                row.put("is_price", bid.is_price);
                row.put("protocal_status", bid.protocal_status);
                row.put("paper", store.url(roadshow.paper));
                row.put("type", bid.type);
                row.put("investigate_url", store.url(bid.investigate_url));
                row.put("cover", store.url(roadshow.cover));
                row.put("name", roadshow.name);
                row.put("industry_type", store.basicName("industry_type", roadshow.industry_type));
                row.put("starttime", roadshow.starttime);
                rows.add(row);
            }
            return ApiServer.ok(Open.page(rows, request, PAGE));
        });
        api.routeUser("invest/get_paper_protocal", null, (user, request) -> {
            Store.TeamBid bid = bid(store, user, request);
            if (bid == null) {
                return ApiServer.fail(1, "you are not invited to this project", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", bid.protocal_status);
            data.put("url", store.url(store.team_protocal));
            return ApiServer.ok(data);
        });
        api.routeUser("invest/paper_protocal", null, (user, request) -> {
            Store.TeamBid bid = bid(store, user, request);
            int status = Accounts.number(request.get("status"));
            if (bid == null) {
                return ApiServer.fail(1, "you are not invited to this project", null);
            }
            if (status != 1 && status != 2) {
                return ApiServer.fail(2, "agree or refuse the agreement", null);
            }
            bid.protocal_status = status;
            return ApiServer.ok(null);
        });
        api.routeUser("invest/fill_price", null, (user, request) -> {
            Store.TeamBid bid = bid(store, user, request);
            int price = Accounts.number(request.get("price"));
            int period = Accounts.number(request.get("period"));
            String term = request.get("term") == null ? "" : request.get("term").trim();
            if (bid == null) {
                return ApiServer.fail(1, "you are not invited to this project", null);
            }
            if (bid.selected != 0) {
                return ApiServer.fail(2, "the investor has already chosen the teams", null);
            }
            if (price <= 0 || period <= 0 || term.isEmpty()) {
                return ApiServer.fail(3, "enter a price and a period above 0 and the payment terms", null);
            }
            bid.price = price;
            bid.period = period;
            bid.term = term;
            bid.is_price = 1;
            return ApiServer.ok(null);
        });

        api.routeUser("invest/get_fa_list", new ArrayList<>(), (user, request) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Adviser adviser : store.advisers) {
                if (adviser.clients.contains(user.id)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("name", adviser.name);
                    row.put("verify", adviser.verify);
                    rows.add(row);
                }
            }
            return ApiServer.ok(rows);
        });
        api.routeUser("invest/add_fa", null, (user, request) -> {
            String code = request.get("code") == null ? "" : request.get("code").trim();
            for (Store.Adviser adviser : store.advisers) {
                if (adviser.verify.equalsIgnoreCase(code)) {
                    if (!adviser.clients.contains(user.id)) {
                        adviser.clients.add(user.id);
                    }
                    return ApiServer.ok(null);
                }
            }
            return ApiServer.fail(1, "no adviser has this code", null);
        });

        api.routeUser("anchor/cooperation_list", Open.list(null, false), (user, request) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Roadshow roadshow : store.roadshows) {
                if (roadshow.ownerid != user.id || roadshow.boadcastid == 0 || roadshow.boadcast_status != 2) {
                    continue;
                }
                List<Map<String, Object>> intention = new ArrayList<>();
                for (Store.Deal deal : store.deals) {
                    Store.User investor = store.user(deal.userid);
                    if (deal.boadcastid == roadshow.boadcastid && investor != null) {
                        Map<String, Object> person = new LinkedHashMap<>();
                        person.put("username", investor.username);
                        person.put("obuserid", deal.obuserid);
                        person.put("status", deal.status);
                        intention.add(person);
                    }
                }
                Store.User host = store.user(roadshow.masterid);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", roadshow.id);
                row.put("boadcastid", roadshow.boadcastid);
                row.put("cover", store.url(roadshow.cover));
                row.put("name", roadshow.name);
                row.put("industry_type", store.basicName("industry_type", roadshow.industry_type));
                row.put("time", roadshow.starttime);
                row.put("masterid", roadshow.masterid);
                row.put("mastername", host == null ? "" : host.username);
                row.put("intention", intention);
                rows.add(row);
            }
            return ApiServer.ok(Open.page(rows, request, PAGE));
        });

        api.routeUser("procedure/show_intent_letter", null, (user, request) -> {
            Store.Deal deal = shown(store, user, request);
            if (deal == null) {
                return ApiServer.fail(1, "no such deal", null);
            }
            return ApiServer.ok(status(deal.letter_status));
        });
        api.routeUser("procedure/show_group_list", null, (user, request) -> {
            Store.Deal deal = shown(store, user, request);
            if (deal == null) {
                return ApiServer.fail(1, "no such deal", null);
            }
            List<Map<String, Object>> team = new ArrayList<>();
            for (Store.TeamBid bid : store.bids) {
                Store.User member = store.user(bid.userid);
                if (bid.obuserid == deal.obuserid && bid.selected == 1 && member != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("headimg", store.url(member.headimg));
                    row.put("name", bid.name);
                    row.put("username", member.username);
                    row.put("type", bid.type);
                    row.put("userid", member.id);
                    row.put("count", bid.count);
                    row.put("period", bid.period);
                    row.put("describe", bid.describe);
                    team.add(row);
                }
            }
            // 0 no answer on a team yet, 1 no team, 2 quotes to agree, 3 fee to pay, 4 fee to
            // confirm, 5 team formed, 6 consultancy agreement to sign.
            int s = deal.status;
            int status = s <= 3 ? 0 : s <= 5 ? 2 : s == 6 ? 3 : s == 7 ? 4 : s == 23 ? 6 : team.isEmpty() ? 1 : 5;
            Map<String, Object> data = status(status);
            data.put("list", team);
            return ApiServer.ok(data);
        });
        api.routeUser("procedure/show_investigate_progress", null, (user, request) -> {
            Store.Deal deal = shown(store, user, request);
            return deal == null ? ApiServer.fail(1, "no such deal", null) : ApiServer.ok(Deals.progress(deal));
        });
        api.routeUser("procedure/show_investigate_info", null, (user, request) -> {
            Store.Deal deal = shown(store, user, request);
            int code = Accounts.number(request.get("code"));
            if (deal == null) {
                return ApiServer.fail(1, "no such deal", null);
            }
            if (code < 1 || code > 5) {
                return ApiServer.fail(2, "unknown category", null);
            }
            return ApiServer.ok(code <= deal.investigate.size() ? deal.investigate.get(code - 1).list : new ArrayList<>());
        });
        api.routeUser("procedure/show_merge_contract", null, (user, request) -> {
            Store.Deal deal = shown(store, user, request);
            if (deal == null) {
                return ApiServer.fail(1, "no such deal", null);
            }
            return ApiServer.ok(status(deal.contract_status));
        });
        api.routeUser("procedure/show_service_pay", null, (user, request) -> {
            Store.Deal deal = shown(store, user, request);
            if (deal == null) {
                return ApiServer.fail(1, "no such deal", null);
            }
            return ApiServer.ok(status(deal.service_pay_status));
        });
        api.routeUser("procedure/show_procedure_info", null, (user, request) -> {
            Store.Deal deal = shown(store, user, request);
            if (deal == null) {
                return ApiServer.fail(1, "no such deal", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rate", deal.procedure_rate);
            data.put("list", deal.procedures);
            return ApiServer.ok(data);
        });
    }

    /** The caller's bid on the deal named by the obuserid parameter, or null. */
    private static Store.TeamBid bid(Store store, Store.User user, ApiServer.Request request) {
        int obuserid = Accounts.number(request.get("obuserid"));
        for (Store.TeamBid bid : store.bids) {
            if (bid.obuserid == obuserid && bid.userid == user.id) {
                return bid;
            }
        }
        return null;
    }

    /**
     * The deal named by the obuserid parameter when the caller may see it: its investor, the owner
     * of its roadshow, or a member of a team quoting for it; else null.
     */
    private static Store.Deal shown(Store store, Store.User user, ApiServer.Request request) {
        Store.Deal deal = store.deal(Accounts.number(request.get("obuserid")));
        Store.Roadshow roadshow = deal == null ? null : store.broadcast(deal.boadcastid);
        if (deal == null || deal.userid == user.id || roadshow != null && roadshow.ownerid == user.id) {
            return deal;
        }
        return bid(store, user, request) == null ? null : deal;
    }

    private static Map<String, Object> status(int status) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", status);
        return data;
    }
}
