/*
 * Parsed reply of both registration requests. It has no msg field, and data carries the
 * user_protocal text beside userid and verify.
 */
package com.alnelix.htq.bean;

/**
 * Result of user/register and user/register_mobile.
 * userid and verify are Strings: they go into a Map<String, String>.
 */
public class InlandRegisterBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Register reads this same key as an int, so the two beans differ in this field's type.
         */
        private String userid;
        private String verify;
        private String user_protocal;

        public String getUserid() {
            return userid;
        }

        public String getVerify() {
            return verify;
        }

        public String getUser_protocal() {
            return user_protocal;
        }
    }
}
