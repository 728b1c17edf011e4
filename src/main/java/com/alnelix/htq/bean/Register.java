/*
 * Parsed first-step registration reply: data holds an int userid, a verify string and the
 * user_protocal text, and code and msg report the outcome.
 */
package com.alnelix.htq.bean;

/**
 * First step of the e-mail registration (user/register).
 */
public class Register {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A missing key reads 0, not null.
         */
        private int userid;
        private String verify;
        private String user_protocal;

        public int getUserid() {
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
