// Stand-in for the app's API server: an investor's deals, from the intent letter to the finish
// (invest/cooperation_list and the investor's procedure/* paths).
package stubapi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One deal per investor and broadcast; the investor's calls send {token, boadcastid} and each
 * action moves the deal's stage (status 1..23) on. Stages only another party or the back office
 * reaches (a letter issued, quotes in, a payment confirmed, progress and report uploaded, a
 * contract issued, formalities done) come from the seed data.
 */
class Deals {

    /** Rows a page of invest/cooperation_list holds. */
    static final int PAGE = 10;

    /** A path on the caller's deal for the request's boadcastid. */
    interface DealRoute {
        /**
         * Receives the deal already found for the token's user and the request's boadcastid, so a
         * handler never sees a null deal.
         */
        ApiServer.Reply handle(Store.Deal deal, ApiServer.Request request);
    }

    /**
     * Registers the invest and procedure paths. ApiServer runs each handler while holding the
     * store's lock, so the stage checks and stage changes below never interleave between requests.
     */
    static void register(ApiServer api) {
        Store store = api.store;
        // Rows are kept only for deals whose userid is the caller's, in store order. A refused
        // token is answered with Open.list(null, false) as its data.
        api.routeUser("invest/cooperation_list", Open.list(null, false), (user, request) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Deal deal : store.deals) {
                if (deal.userid == user.id) {
                    rows.add(row(store, deal));
                }
            }
            return ApiServer.ok(Open.page(rows, request, PAGE));
        });

        // the intent letter
        deal(api, "procedure/intent_letter", null, (deal, request) -> {
            // An empty letter name means no letter has been issued; no path here sets it, so it
            // comes from seed data.
            if (deal.letter.isEmpty()) {
                return ApiServer.fail(10, "the intent letter has not been issued yet", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", store.url(deal.letter));
            data.put("status", deal.letter_status);
            return ApiServer.ok(data);
        });
        deal(api, "procedure/intent_letter_status", null, (deal, request) -> {
            int status = Accounts.number(request.get("status"));
            // The stage is checked before the answer, so a bad answer at the wrong stage gets code
            // 11, not 12. Answer 1 moves stage 1 to 3, where group_status waits; answer 2 moves it
            // to 2.
            if (deal.status != 1 || deal.letter.isEmpty()) {
                return ApiServer.fail(11, "the intent letter is not waiting for an answer", null);
            }
            if (status != 1 && status != 2) {
                return ApiServer.fail(12, "unknown answer", null);
            }
            deal.letter_status = status;
            deal.status = status == 1 ? 3 : 2;
            return ApiServer.ok(null);
        });
        deal(api, "procedure/group_status", null, (deal, request) -> {
            int status = Accounts.number(request.get("status"));
            // At stage 3, answer 1 moves to stage 4, where agree_price takes quotes. Answer 2
            // jumps to stage 14, where merge_contract_status waits, which skips the team steps.
            if (deal.status != 3) {
                return ApiServer.fail(13, "the team question has been answered", null);
            }
            if (status != 1 && status != 2) {
                return ApiServer.fail(12, "unknown answer", null);
            }
            deal.group_status = status;
            deal.status = status == 1 ? 4 : 14;
            return ApiServer.ok(null);
        });

        // team quotes and choosing teams
        deal(api, "procedure/get_group_list", Collections.emptyList(), (deal, request) -> {
            // Only quoted bids (is_price 1) on this deal's obuserid count. They are grouped by bid
            // type in first-seen order: bids typed A, B, A give two groups, A with two cards and B
            // with one. With no quote, the reply is code 14 carrying the empty list.
            Map<String, List<Map<String, Object>>> byType = new LinkedHashMap<>();
            for (Store.TeamBid bid : store.bids) {
                if (bid.obuserid == deal.obuserid && bid.is_price == 1) {
                    Map<String, Object> item = member(store, bid);
                    item.put("bgid", bid.bgid);
                    item.put("price", bid.price);
                    item.put("selected", bid.selected);
                    byType.computeIfAbsent(bid.type, type -> new ArrayList<>()).add(item);
                }
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> entry : byType.entrySet()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("type", entry.getKey());
                group.put("list", entry.getValue());
                groups.add(group);
            }
            return groups.isEmpty() ? ApiServer.fail(14, "no team has quoted yet", groups) : ApiServer.ok(groups);
        });
        deal(api, "procedure/agree_price", null, (deal, request) -> {
            // Stage 5 is also accepted, so a choice made while the consultancy agreement is
            // pending can be made again.
            if (deal.status != 4 && deal.status != 5) {
                return ApiServer.fail(15, "the quotes are not waiting for an answer", null);
            }
            if (Accounts.number(request.get("status")) != 1) {
                return ApiServer.fail(12, "unknown answer", null);
            }
            // numbers() has already dropped zeros and repeats, so found equals chosen.size() only
            // when every chosen id is a quoted bid of this deal. With quotes 3, 7 and 9, "[3, 7]"
            // gives found 2 and passes, while "[3, 8]" gives found 1 and fails with 16.
            List<Integer> chosen = numbers(request.get("bgid"));
            List<Store.TeamBid> quoted = new ArrayList<>();
            for (Store.TeamBid bid : store.bids) {
                if (bid.obuserid == deal.obuserid && bid.is_price == 1) {
                    quoted.add(bid);
                }
            }
            int found = 0;
            for (Store.TeamBid bid : quoted) {
                found += chosen.contains(bid.bgid) ? 1 : 0;
            }
            if (chosen.isEmpty() || found != chosen.size()) {
                return ApiServer.fail(16, "please choose among the quotes of this deal", null);
            }
            // Every quoted bid is rewritten, so a second choice at stage 5 replaces the first:
            // chosen bids get 1 and the rest get 2.
            for (Store.TeamBid bid : quoted) {
                bid.selected = chosen.contains(bid.bgid) ? 1 : 2;
            }
            // The consultancy agreement comes from an FA; until it is uploaded the deal waits.
            deal.status = deal.employ_protocal.isEmpty() ? 5 : 23;
            return ApiServer.ok(null);
        });

        // the consultancy agreement
        deal(api, "procedure/get_employ_protocal", null, (deal, request) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            // has_protocal tells the client whether an agreement exists: 0 while the name is
            // empty, else 1.
            data.put("has_protocal", deal.employ_protocal.isEmpty() ? 0 : 1);
            data.put("url", store.url(deal.employ_protocal));
            data.put("status", deal.employ_status);
            return ApiServer.ok(data);
        });
        deal(api, "procedure/agree_employ_protocal", null, (deal, request) -> {
            // Only a deal that agree_price left at stage 23 with an uploaded agreement can agree.
            // Stage 6 is where group_pay_first expects payment.
            if (deal.status != 23 || deal.employ_protocal.isEmpty()) {
                return ApiServer.fail(17, "the consultancy agreement is not waiting for an answer", null);
            }
            deal.employ_status = 1;
            deal.status = 6;
            return ApiServer.ok(null);
        });

        // the team fee's instalments
        deal(api, "procedure/get_group_pay_first", null, (deal, request) -> due(deal.pay_first));
        // pay() returns null only after it has stored the receipt, so the stage moves from 6 to 7
        // only on a taken payment; any refusal leaves the deal unchanged.
        deal(api, "procedure/group_pay_first", null, (deal, request) -> {
            ApiServer.Reply refused = pay(store, deal, deal.pay_first, 6, "first", request);
            if (refused == null) {
                deal.pay_first_status = 1;
                deal.status = 7;
            }
            return refused == null ? ApiServer.ok(null) : refused;
        });
        deal(api, "procedure/get_group_pay_second", null, (deal, request) -> due(deal.pay_second));
        // No path in this class sets stage 11, which the second instalment needs; it comes from
        // seed data. A taken payment moves the deal to 12.
        deal(api, "procedure/group_pay_second", null, (deal, request) -> {
            ApiServer.Reply refused = pay(store, deal, deal.pay_second, 11, "second", request);
            if (refused == null) {
                deal.pay_second_status = 1;
                deal.status = 12;
            }
            return refused == null ? ApiServer.ok(null) : refused;
        });

        // the team formed
        deal(api, "procedure/get_group_result", Collections.emptyList(), (deal, request) -> {
            // Lists the bids chosen in agree_price (selected 1), each with its type. Before a
            // choice this is a successful empty list, not a refusal.
            List<Map<String, Object>> team = new ArrayList<>();
            for (Store.TeamBid bid : store.bids) {
                if (bid.obuserid == deal.obuserid && bid.selected == 1) {
                    Map<String, Object> item = member(store, bid);
                    item.put("type", bid.type);
                    team.add(item);
                }
            }
            return ApiServer.ok(team);
        });
        deal(api, "procedure/apply_investigate", null, (deal, request) -> {
            // No path here sets stages 8 or 9, so the request is possible only once seed data has
            // placed the deal there.
            if (deal.status != 8 && deal.status != 9) {
                return ApiServer.fail(18, "due diligence can be asked for once the team is formed", null);
            }
            deal.status = 10;
            return ApiServer.ok(null);
        });

        // due diligence
        deal(api, "procedure/get_investigate_report", null, (deal, request) -> {
            if (deal.report.isEmpty()) {
                return ApiServer.fail(19, "the due-diligence report is not ready yet", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", store.url(deal.report));
            return ApiServer.ok(data);
        });
        deal(api, "procedure/get_investigate_progress", null, (deal, request) -> ApiServer.ok(progress(deal)));
        deal(api, "procedure/get_investigate_info", Collections.emptyList(), (deal, request) -> {
            // Codes 1 to 5 pick deal.investigate by index code - 1. A valid code beyond the seeded
            // categories answers an empty list: code 3 with two categories gives [].
            int code = Accounts.number(request.get("code"));
            if (code < 1 || code > 5) {
                return ApiServer.fail(20, "unknown category", Collections.emptyList());
            }
            return ApiServer.ok(code <= deal.investigate.size() ? deal.investigate.get(code - 1).list : Collections.emptyList());
        });

        // the merger contract and the financing choice
        deal(api, "procedure/get_merge_contract", null, (deal, request) -> {
            if (deal.contract.isEmpty()) {
                return ApiServer.fail(21, "the merger contract has not been issued yet", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", store.url(deal.contract));
            data.put("status", deal.contract_status);
            return ApiServer.ok(data);
        });
        deal(api, "procedure/merge_contract_status", null, (deal, request) -> {
            // Stage 14 is reached either from group_status answer 2 or from seed data, and it
            // needs an issued contract. Answer 1 moves to 16 and answer 2 to 15.
            int status = Accounts.number(request.get("status"));
            if (deal.status != 14 || deal.contract.isEmpty()) {
                return ApiServer.fail(22, "the merger contract is not waiting for an answer", null);
            }
            if (status != 1 && status != 2) {
                return ApiServer.fail(12, "unknown answer", null);
            }
            deal.contract_status = status;
            deal.status = status == 1 ? 16 : 15;
            return ApiServer.ok(null);
        });
        deal(api, "procedure/financing_status", null, (deal, request) -> {
            // Either answer moves the deal to stage 17 and only the choice differs; stage 17 is
            // where service_pay takes payment.
            int status = Accounts.number(request.get("status"));
            if (deal.status != 16) {
                return ApiServer.fail(23, "the financing question is not open", null);
            }
            if (status != 1 && status != 2) {
                return ApiServer.fail(12, "unknown answer", null);
            }
            deal.financing = status;
            deal.status = 17;
            return ApiServer.ok(null);
        });

        // the service fee
        deal(api, "procedure/get_service_pay", null, (deal, request) -> due(deal.service_pay));
        deal(api, "procedure/service_pay", null, (deal, request) -> {
            // Same flow as the instalments: the stage moves from 17 to 18 only when pay() has
            // taken the receipt.
            ApiServer.Reply refused = pay(store, deal, deal.service_pay, 17, "service", request);
            if (refused == null) {
                deal.service_pay_status = 1;
                deal.status = 18;
            }
            return refused == null ? ApiServer.ok(null) : refused;
        });

        // formalities
        deal(api, "procedure/get_procedure_info", null, (deal, request) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rate", deal.procedure_rate);
            data.put("list", deal.procedures);
            return ApiServer.ok(data);
        });

        // the finish and extra services
        deal(api, "procedure/get_service_info", null, (deal, request) -> {
            List<Map<String, Object>> offered = new ArrayList<>();
            for (Store.Service service : deal.services) {
                Map<String, Object> item = new LinkedHashMap<>();
                // Each offered code is sent as text, so code 3 is sent as "3".
                item.put("code", String.valueOf(service.code));
                item.put("service", service.service);
                offered.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", offered);
            return ApiServer.ok(data);
        });
        deal(api, "procedure/update_service", Collections.emptyList(), (deal, request) -> {
            // No path here sets stage 22, so extra services open only through seed data.
            if (deal.status != 22) {
                return ApiServer.fail(24, "extra services are offered once the deal is done", Collections.emptyList());
            }
            // Names are collected in the order the services are offered, so a count mismatch means
            // some code is not offered. With offered codes 1 and 2, "[2, 5]" gives one name for
            // two codes and fails with 25. A successful call replaces any earlier choice, and the
            // reply is the two strings of the joined names and the service phone.
            List<Integer> codes = numbers(request.get("service"));
            List<String> names = new ArrayList<>();
            for (Store.Service service : deal.services) {
                if (codes.contains(service.code)) {
                    names.add(service.service);
                }
            }
            if (codes.isEmpty() || names.size() != codes.size()) {
                return ApiServer.fail(25, "please choose among the services offered", Collections.emptyList());
            }
            deal.services_chosen = codes;
            List<String> data = new ArrayList<>();
            data.add(String.join(", ", names));
            data.add(deal.service_phone);
            return ApiServer.ok(data);
        });
    }

    /** Registers a path on the caller's deal for the request's boadcastid; refused with whenRefused. */
    private static void deal(ApiServer api, String path, Object whenRefused, DealRoute route) {
        // Refusals come in two layers: routeUser answers 401 for an unknown token, then code 9
        // when the caller has no deal on that roadshow. Both carry whenRefused. The lookup is by
        // the caller's own user id, so one investor never reaches another's deal.
        api.routeUser(path, whenRefused, (user, request) -> {
            Store.Deal deal = api.store.deal(user.id, Accounts.number(request.get("boadcastid")));
            return deal == null ? ApiServer.fail(9, "no deal on this roadshow", whenRefused) : route.handle(deal, request);
        });
    }

    /** A row of invest/cooperation_list. */
    private static Map<String, Object> row(Store store, Store.Deal deal) {
        // A deal whose roadshow is missing still gets a row, with empty strings for the roadshow's
        // fields.
        Store.Roadshow roadshow = store.broadcast(deal.boadcastid);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("boadcastid", deal.boadcastid);
        row.put("obuserid", deal.obuserid);
        row.put("status", deal.status);
        row.put("cover", roadshow == null ? "" : store.url(roadshow.cover));
        row.put("name", roadshow == null ? "" : roadshow.name);
        row.put("industry_type", roadshow == null ? "" : store.basicName("industry_type", roadshow.industry_type));
        row.put("starttime", roadshow == null ? "" : roadshow.starttime);
        return row;
    }

    /** A team's card: its leader and the team's size, time and description. */
    private static Map<String, Object> member(Store store, Store.TeamBid bid) {
        // The bid's userid may name no stored user; the card then has empty headimg and username
        // but keeps the bid's own fields.
        Store.User leader = store.user(bid.userid);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", bid.name);
        item.put("headimg", leader == null ? "" : store.url(leader.headimg));
        item.put("userid", bid.userid);
        item.put("username", leader == null ? "" : leader.username);
        item.put("count", bid.count);
        item.put("period", bid.period);
        item.put("describe", bid.describe);
        return item;
    }

    /** What a fee asks for; refused until the back office has set it. */
    private static ApiServer.Reply due(Store.Payment payment) {
        // Only an empty price counts as unset; the other fields are sent as they are.
        if (payment.price.isEmpty()) {
            return ApiServer.fail(26, "this fee has not been set yet", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("price_all", payment.price_all);
        data.put("rate", payment.rate);
        data.put("price", payment.price);
        data.put("company_account", payment.company_account);
        data.put("company_name", payment.company_name);
        data.put("company_address", payment.company_address);
        return ApiServer.ok(data);
    }

    /** Records a payment's receipt when the deal is at the stage; null when taken, else the refusal. */
    private static ApiServer.Reply pay(Store store, Store.Deal deal, Store.Payment payment, int stage, String which,
                                       ApiServer.Request request) {
        // Checks run in order: stage and set price give 27, then a blank company or day gives 28,
        // then a missing or non-base64 image gives 29.
        if (deal.status != stage || payment.price.isEmpty()) {
            return ApiServer.fail(27, "this fee is not due", null);
        }
        String company = request.get("company");
        String time = request.get("time");
        byte[] img = request.image("img");
        if (company == null || company.trim().isEmpty() || time == null || time.trim().isEmpty()) {
            return ApiServer.fail(28, "please give the paying company and the day paid", null);
        }
        if (img == null) {
            return ApiServer.fail(29, "please upload the receipt", null);
        }
        // The receipt is named from obuserid and which, so obuserid 12 paying the first instalment
        // gives receipt-12-first.jpg. It goes into store.files, which ApiServer serves under
        // /files/, and the caller then sets the status.
        payment.company = company;
        payment.time = time;
        payment.img = "receipt-" + deal.obuserid + "-" + which + ".jpg";
        store.files.put(payment.img, img);
        return null;
    }

    /** The overall rate and the five categories' rates, business, finance, law, HR and others. */
    static Map<String, Object> progress(Store.Deal deal) {
        List<Map<String, Object>> rates = new ArrayList<>();
        // Always five entries, matching get_investigate_info's codes 1 to 5. Categories not seeded
        // read "0%", so two seeded categories give their two rates, then "0%" three times.
        for (int i = 0; i < 5; i++) {
            Map<String, Object> rate = new LinkedHashMap<>();
            rate.put("rate", i < deal.investigate.size() ? deal.investigate.get(i).rate : "0%");
            rates.add(rate);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rate", deal.investigate_rate);
        data.put("list", rates);
        return data;
    }

    /** The whole numbers of a list text such as "[3, 7]". */
    private static List<Integer> numbers(String text) {
        List<Integer> numbers = new ArrayList<>();
        // Brackets and whitespace are stripped before splitting on commas, so "[3, 7, 3]" becomes
        // the pieces "3", "7" and "3". A piece that Accounts.number turns into 0 is skipped, as is
        // a repeat, so the pieces above give [3, 7].
        for (String part : String.valueOf(text).replaceAll("[\\[\\]\\s]", "").split(",")) {
            int number = Accounts.number(part);
            if (number != 0 && !numbers.contains(number)) {
                numbers.add(number);
            }
        }
        return numbers;
    }
}
