/*
 * Wraps one private SharedPreferences file. The whole User is kept as Gson JSON under one key, and
 * its token, chat token, company and avatar are copied to keys of their own. getUserInfo rebuilds
 * the User and never returns null or null data, substituting an empty-token User instead. setParam
 * and getParam handle single values, with the stored type chosen by the value or default passed
 * in. The two map builders start request parameters from the stored token plus an intent extra.
 * All writes use commit, so they are on disk when the call returns.
 */
package com.alnelix.htq.tools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.alnelix.htq.bean.User;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Stored preferences of the app: the logged-in User (kept whole as JSON) and single values by key.
 */
public class SharedPreferencesUtils {

    /** Preferences file that holds everything written here. */
    private static final String FILE_NAME = "htq_share";
    /** Key of the logged-in User, as JSON. */
    private static final String KEY_USER = "user";
    /** A User with empty data and an empty token: what a logged-out session reads. */
    private static final String EMPTY_USER = "{\"data\":{\"token\":\"\"}}";

    /**
     * Every method goes through this one file, so deleteShare clears the user and every param
     * together.
     */
    private static SharedPreferences getShare(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the login result whole, plus the single keys other screens read by name: "token",
     * "rongYunToken", "company" and "headimg".
     */
    public static void setUserInfo(Context context, User user) {
        SharedPreferences.Editor editor = getShare(context).edit();
        // A null user, or one without data, removes all five keys instead of writing nulls.
        if (user == null || user.getData() == null) {
            editor.remove(KEY_USER).remove("token").remove("rongYunToken").remove("company").remove("headimg");
        } else {
            editor.putString(KEY_USER, new Gson().toJson(user));
            editor.putString("token", user.getData().getToken());
            editor.putString("rongYunToken", user.getData().getRongyun_token());
            editor.putString("company", user.getData().getCompany());
            editor.putString("headimg", user.getData().getHeadimg());
        }
        // commit writes synchronously on the calling thread, so a read right afterwards sees the
        // change.
        editor.commit();
    }

    /**
     * The stored User. When nobody is logged in it is a User whose data is present but empty, with
     * an empty token, so callers can test the token for "logged out".
     */
    public static User getUserInfo(Context context) {
        Gson gson = new Gson();
        User user = null;
        // The null default lets a missing key fall through to the empty user below.
        String json = getShare(context).getString(KEY_USER, null);
        if (json != null) {
            try {
                // Corrupt or old-format JSON is caught and treated as if nothing were stored.
                user = gson.fromJson(json, User.class);
            } catch (Exception e) {
                user = null;
            }
        }
        // Gson can leave data null, for example when it parses "{}". The empty user replaces that
        // case too, so callers can call getData() without a null check.
        if (user == null || user.getData() == null) {
            // Built from the fixed JSON, this gives data with token "". All other fields keep
            // Gson's defaults.
            user = gson.fromJson(EMPTY_USER, User.class);
        }
        return user;
    }

    /**
     * Clears every stored value (logout).
     */
    public static void deleteShare(Context context) {
        // Removes every key in the file, including values written through setParam.
        getShare(context).edit().clear().commit();
    }

    /**
     * Stores a value under key; the type written follows the value (String, Integer, Boolean,
     * Float, Long; anything else is stored as its text).
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getShare(context).edit();
        // A null object removes the key. Types not listed, such as a Double, are stored as their
        // text, so 1.5 becomes "1.5".
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            editor.remove(key);
        } else {
            // Strings land here as well, unchanged.
            editor.putString(key, object.toString());
        }
        editor.commit();
    }

    /**
     * Reads the value under key with the type of defaultObject, which is returned when nothing (or
     * a value of another type) is stored.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getShare(context);
        try {
            // The runtime type of the default picks the getter, so getParam(ctx, "n", 0) returns
            // an Integer.
            if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            } else {
                // Strings and all other default types are read as text. A missing key returns
                // defaultObject itself, which may be null.
                String value = sp.getString(key, null);
                return value != null ? value : defaultObject;
            }
        } catch (ClassCastException e) {
            return defaultObject;
        }
    }

    /**
     * A new map holding the stored token and "boadcastid", the activity's int extra of that name
     * (1 when absent) as text. Callers add their own keys to it.
     */
    public static Map<String, String> getHaveTokenAndRoomIdMap(Activity activity) {
        Map<String, String> map = new HashMap<>();
        // This is "" when logged out, because getUserInfo never returns null data.
        map.put("token", getUserInfo(activity).getData().getToken());
        // The extra is read as an int, and the result is 1 when the activity was started without
        // it.
        map.put("boadcastid", String.valueOf(activity.getIntent().getIntExtra("boadcastid", 1)));
        return map;
    }

    /**
     * A new map holding the stored token and "obuserid", the activity's int extra of that name
     * (0 when absent) as text. Callers add their own keys to it.
     */
    public static Map<String, String> getHaveTokenAndObuseridMap(Activity activity) {
        Map<String, String> map = new HashMap<>();
        map.put("token", getUserInfo(activity).getData().getToken());
        // The extra is read as an int, and the result is 0 when the activity was started without
        // it.
        map.put("obuserid", String.valueOf(activity.getIntent().getIntExtra("obuserid", 0)));
        return map;
    }
}
