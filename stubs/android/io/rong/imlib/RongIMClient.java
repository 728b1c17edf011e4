// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient (chat client): only its connect callback and error codes are used.
package io.rong.imlib;

/**
 * Has no connect method, unlike IMLib's client.
 */
public class RongIMClient {

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    // The stand-in's connect never fails, so no code is ever reported.
    public enum ErrorCode {
    }
}
