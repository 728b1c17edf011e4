// Stand-in for the app's API server: each user's notices (notice/*).
package stubapi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The notice list, newest first, and marking a notice read. */
class Notices {

    static void register(ApiServer api) {
        Store store = api.store;
        api.routeUser("notice/get_list", Open.list(null, false), (user, request) -> {
            List<Store.Notice> mine = new ArrayList<>();
            for (int i = store.notices.size() - 1; i >= 0; i--) {
                if (store.notices.get(i).userid == user.id) {
                    mine.add(store.notices.get(i));
                }
            }
            ApiServer.Reply page = Investor.page(request, mine, n -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("msgid", String.valueOf(n.msgid));
                row.put("msg", n.msg);
                row.put("time", n.time);
                row.put("type", n.type);
                row.put("isread", n.isread);
                row.put("extra", n.extra);
                return row;
            });
            // the screen shows msg in place of an empty list
            return mine.isEmpty() ? new ApiServer.Reply(0, "no notices yet", page.data) : page;
        });
        api.routeUser("notice/confirm", null, (user, request) -> {
            for (Store.Notice n : store.notices) {
                if (n.userid == user.id && String.valueOf(n.msgid).equals(request.get("msgid"))) {
                    n.isread = 1;
                    return ApiServer.ok(null);
                }
            }
            return ApiServer.fail(1, "notice not found", null);
        });
    }
}
