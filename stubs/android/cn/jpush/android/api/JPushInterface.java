// Stand-in for JPush's cn.jpush.android.api.JPushInterface (push service): no push server, so every call
// is taken and nothing is ever pushed.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
    }

    // sequence identifies the request in the service's alias result, which the stand-in never sends.
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
