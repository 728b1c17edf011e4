/*
 * Parsed reply for a single user's public profile. It has no msg field, so any message in the
 * reply is dropped and only code and data are read.
 */
package com.alnelix.htq.bean;

/**
 * Public info of one user (user/get_user_info).
 */
public class GetUserInfoResult {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String username;
        private String headimg;
        /**
         * type is an int here and reads 0 when absent.
         */
        private int type;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getType() {
            return type;
        }
    }
}
