// Stand-in for the app's API server: accounts, logins and profiles (user/*, sendsms/*, person/*).
package stubapi;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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
        registration(api, store);
        profile(api, store);
    }

    /** How long an SMS code stays valid. */
    static final long SMS_VALID_MILLIS = 10 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** SMS codes, the two ways to register, quick login and the forgotten password. */
    private static void registration(ApiServer api, Store store) {
        api.route("sendsms/send_sms", request -> {
            String mobile = request.get("mobile");
            int type = number(request.get("type"));
            if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
                return ApiServer.fail(10, "invalid mobile number", null);
            }
            if (type != 1 && type != 2) {
                return ApiServer.fail(11, "unknown SMS type", null);
            }
            Store.User user = store.userByAccount(mobile);
            if (type == 1 && user != null) {
                return ApiServer.fail(12, "this mobile number is already registered", null);
            }
            if (type == 2 && user == null) {
                return ApiServer.fail(3, "unknown account", null);
            }
            Store.SmsCode sms = store.smsCode(mobile, type);
            if (sms == null) {
                sms = new Store.SmsCode();
                sms.mobile = mobile;
                sms.type = type;
                store.sms_codes.add(sms);
            }
            sms.code = String.format("%06d", RANDOM.nextInt(1000000));
            sms.expires = System.currentTimeMillis() + SMS_VALID_MILLIS;
            // In place of the SMS gateway.
            System.out.println("SMS to " + mobile + " (type " + type + "): code " + sms.code);
            return ApiServer.ok(null);
        });
        api.route("user/register", request -> {
            String email = request.get("username");
            String password = request.get("password");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return ApiServer.fail(13, "please give a valid email address", null);
            }
            if (password == null || password.length() < 6) {
                return ApiServer.fail(14, "the password needs at least 6 characters", null);
            }
            if (!password.equals(request.get("repassword"))) {
                return ApiServer.fail(15, "the two passwords differ", null);
            }
            if (store.userByAccount(email) != null) {
                return ApiServer.fail(16, "this account is already registered", null);
            }
            Store.User user = newUser(store, request.get("type"), password);
            if (user == null) {
                return ApiServer.fail(17, "unknown account type", null);
            }
            user.email = email;
            return ApiServer.ok(registered(store, user));
        });
        api.route("user/register_mobile", request -> {
            String mobile = request.get("mobile");
            String password = request.get("password");
            if (mobile == null || store.userByAccount(mobile) != null) {
                return ApiServer.fail(16, "this account is already registered", null);
            }
            if (!useCode(store, mobile, 1, request.get("code"))) {
                return ApiServer.fail(18, "wrong or expired SMS code", null);
            }
            if (password == null || password.length() < 6) {
                return ApiServer.fail(14, "the password needs at least 6 characters", null);
            }
            Store.User user = newUser(store, request.get("type"), password);
            if (user == null) {
                return ApiServer.fail(17, "unknown account type", null);
            }
            user.mobile = mobile;
            return ApiServer.ok(registered(store, user));
        });
        api.route("user/register_info", request -> {
            Store.User user = store.user(number(request.get("userid")));
            if (user == null || user.verify == null || !user.verify.equals(request.get("verify"))) {
                return ApiServer.fail(19, "this registration is unknown or already complete", null);
            }
            String realname = request.get("realname");
            String company = request.get("company");
            String post = request.get("post");
            if (empty(realname) || empty(company) || empty(post)) {
                return ApiServer.fail(20, "please give your name, company and post", null);
            }
            user.username = realname;
            user.company = company;
            user.post = post;
            user.verify = null;
            // Stands in for the activation mail: the account is active once its details are in.
            user.active = true;
            return ApiServer.ok(null);
        });
        api.route("user/quick_login", request -> {
            String mobile = request.get("mobile");
            Store.User user = store.userByAccount(mobile);
            if (user == null) {
                return ApiServer.fail(3, "unknown account", null);
            }
            if (!useCode(store, mobile, 2, request.get("code"))) {
                return ApiServer.fail(18, "wrong or expired SMS code", null);
            }
            if (!user.active) {
                return ApiServer.fail(2, "account not activated", null);
            }
            return ApiServer.ok(login(store, user));
        });
        api.route("user/forget_password", request -> {
            // The app sends the mobile number under "email".
            String mobile = request.get("email");
            Store.User user = store.userByAccount(mobile);
            if (user == null || !mobile.equals(user.mobile)) {
                return ApiServer.fail(3, "unknown account", null);
            }
            String password = String.format("%08d", RANDOM.nextInt(100000000));
            user.password = Store.hash(password);
            user.token = null;
            // In place of the SMS gateway.
            System.out.println("SMS to " + mobile + ": your new password is " + password);
            return new ApiServer.Reply(0, "a new password has been sent to your mobile", null);
        });
    }

    /** The logged-in user's own profile, password, avatar, labels, certification and logout. */
    private static void profile(ApiServer api, Store store) {
        api.routeUser("person/getinfo", null, (user, request) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("headimg", store.url(user.headimg));
            data.put("username", text(user.username));
            data.put("company", text(user.company));
            data.put("email", text(user.email));
            data.put("post", text(user.post));
            data.put("fa", text(user.fa));
            data.put("iscertified", user.iscertified);
            data.put("industry_type", empty(user.industry_type) ? null : user.industry_type);
            return ApiServer.ok(data);
        });
        api.routeUser("person/change_headimg", null, (user, request) -> {
            String file = saveImage(store, "headimg-" + user.id, request.image("img"));
            if (file == null) {
                return ApiServer.fail(21, "please send an image", null);
            }
            user.headimg = file;
            return ApiServer.ok(null);
        });
        api.routeUser("person/set_industry_type", null, (user, request) -> {
            List<Store.Item> industries = store.basicdata.get("industry_type");
            List<String> codes = new ArrayList<>();
            String positions = String.valueOf(request.get("industry_type")).replace("[", "").replace("]", "");
            for (String position : positions.split(",")) {
                int at = number(position);
                if (!position.trim().matches("\\d+") || at >= industries.size()) {
                    return ApiServer.fail(22, "please choose industries from the list", null);
                }
                codes.add(String.valueOf(industries.get(at).code));
            }
            user.industry_type = String.join(",", codes);
            return ApiServer.ok(null);
        });
        api.routeUser("person/update_password", null, (user, request) -> {
            if (!Store.hash(String.valueOf(request.get("old_password"))).equals(user.password)) {
                return ApiServer.fail(1, "wrong old password", null);
            }
            String password = request.get("new_password");
            if (password == null || password.length() < 6) {
                return ApiServer.fail(14, "the password needs at least 6 characters", null);
            }
            if (!password.equals(request.get("con_password"))) {
                return ApiServer.fail(15, "the two passwords differ", null);
            }
            user.password = Store.hash(password);
            // The app logs itself out on success; the session ends here too.
            user.token = null;
            return ApiServer.ok(null);
        });
        api.routeUser("person/logout", null, (user, request) -> {
            user.token = null;
            return ApiServer.ok(null);
        });
        api.routeUser("person/get_company_certified", null, (user, request) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("iscertified", user.iscertified);
            data.put("logo", store.url(user.logo));
            return ApiServer.ok(data);
        });
        api.routeUser("person/company_certified", null, (user, request) -> {
            if (user.iscertified == 1 || user.iscertified == 2) {
                return ApiServer.fail(23, "the certification is already under review or done", null);
            }
            String file = saveImage(store, "logo-" + user.id, request.image("logo"));
            if (file == null) {
                return ApiServer.fail(21, "please send an image", null);
            }
            user.logo = file;
            // Under review until an administrator decides.
            user.iscertified = 1;
            return ApiServer.ok(null);
        });
    }

    /** A new inactive account of type 0 (investor) or 2 (road-show party), or null for another type. */
    private static Store.User newUser(Store store, String type, String password) {
        if (!"0".equals(type) && !"2".equals(type)) {
            return null;
        }
        Store.User user = new Store.User();
        user.id = store.nextId();
        user.type = Integer.parseInt(type);
        user.password = Store.hash(password);
        user.active = false;
        user.verify = UUID.randomUUID().toString().replace("-", "");
        store.users.add(user);
        return user;
    }

    /** What the first step of a registration answers: the key to its second step and the agreement. */
    private static Map<String, Object> registered(Store store, Store.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userid", user.id);
        data.put("verify", user.verify);
        data.put("user_protocal", store.url("agreement.html"));
        return data;
    }

    /** Whether the code is the one sent to the number for the type and still valid; a right code is used up. */
    private static boolean useCode(Store store, String mobile, int type, String code) {
        Store.SmsCode sms = store.smsCode(mobile, type);
        if (sms == null || code == null || !sms.code.equals(code.trim())) {
            return false;
        }
        store.sms_codes.remove(sms);
        return System.currentTimeMillis() < sms.expires;
    }

    /** Stores an image under a new name beginning with prefix; null when there is none. */
    private static String saveImage(Store store, String prefix, byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        String name = prefix + "-" + store.nextId() + ".png";
        store.files.put(name, bytes);
        return name;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String text(String value) {
        return value == null ? "" : value;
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
        // Made up from the id and session token, where a real RongCloud token is issued by
        // RongCloud's server API.
        data.put("rongyun_token", "rong-" + user.id + "-" + user.token);
        return data;
    }
}
