// Stand-in for the app's API server: accounts, logins and profiles (user/*, sendsms/*, person/*).
package stubapi;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Registration, login and the logged-in user's own profile. */
class Accounts {

    static void register(ApiServer api) {
        Store store = api.store;
        api.route("user/login", request -> {
            String name = request.get("username");
            for (Store.User user : store.users) {
                if (name != null && (name.equals(user.email) || name.equals(user.mobile))) {
                    if (!Store.hash(String.valueOf(request.get("password"))).equals(user.password)) {
                        return ApiServer.fail(1, "wrong password", null);
                    }
                    if (!user.active) {
                        return ApiServer.fail(2, "account not activated", null);
                    }
                    return ApiServer.ok(login(store, user));
                }
            }
            return ApiServer.fail(3, "unknown account", null);
        });
        api.route("user/get_user_info", request -> {
            Store.User user = store.user(number(request.get("userid")));
            if (user == null) {
                return ApiServer.fail(4, "unknown user", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", user.id);
            data.put("username", user.username);
            data.put("headimg", store.url(user.headimg));
            data.put("type", user.type);
            return ApiServer.ok(data);
        });
    }

    /** A whole number parameter, or 0 when it is missing or not a number. */
    static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Starts a new session for the user and answers as user/login does. */
    static Map<String, Object> login(Store store, Store.User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", user.token);
        data.put("type", user.type);
        data.put("id", user.id);
        data.put("username", user.username);
        data.put("headimg", store.url(user.headimg));
        data.put("company", user.company);
        data.put("rongyun_token", "rong-" + user.id + "-" + user.token);
        return data;
    }
}
