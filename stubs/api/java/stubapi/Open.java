// Stand-in for the app's API server: public data (open/*) and the language setting.
package stubapi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The paths that need no login. */
class Open {

    static void register(ApiServer api) {
        Store store = api.store;
        api.route("open/get_version", request -> ApiServer.ok(store.version));
        api.route("open/get_root_page", request -> ApiServer.ok(list(store.guide_pages, false)));
        api.route("open/basicdata", request -> ApiServer.ok(store.basicdata));
        api.route("open/get_country", request -> ApiServer.ok(store.countries));
        api.route("user/set_lang", request -> {
            String lang = request.get("lang");
            if (!"zh-cn".equals(lang) && !"en-us".equals(lang)) {
                return ApiServer.fail(1, "unknown language", null);
            }
            store.lang = lang;
            return ApiServer.ok(null);
        });
    }

    /** One page (the request's 1-based page parameter) of the rows, size rows a page, in the list envelope. */
    static Map<String, Object> page(List<?> rows, ApiServer.Request request, int size) {
        int page = Math.max(1, Accounts.number(request.get("page")));
        int from = Math.min(rows.size(), (page - 1) * size);
        int to = Math.min(rows.size(), from + size);
        return list(new ArrayList<>(rows.subList(from, to)), to < rows.size());
    }

    /** The list envelope every list path answers with. */
    static Map<String, Object> list(Object items, boolean hasNext) {
        Map<String, Object> data = new HashMap<>();
        data.put("has_next", hasNext);
        data.put("list", items == null ? Collections.emptyList() : items);
        return data;
    }
}
