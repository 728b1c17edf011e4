/*
 * Login reply that is also kept as the session. Code and msg surround a data object holding the
 * token, a type, the user id, name, avatar, company and the chat token. Both User and DataBean are
 * Serializable so the whole object graph can be stored. Adding a field of a non-Serializable type
 * would make storing it fail.
 */
package com.alnelix.htq.bean;

import java.io.Serializable;

/**
 * Login result (user/login, user/quick_login), also kept whole as the stored session.
 */
public class User implements Serializable {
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

    public static class DataBean implements Serializable {
        private String token;
        /**
         * The push receiver sends type 1 down its two host branches and treats every other value
         * as an investor or a party.
         */
        private int type;
        private int id;
        private String username;
        private String headimg;
        private String company;
        private String rongyun_token;

        public String getToken() {
            return token;
        }

        public int getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getCompany() {
            return company;
        }

        public String getRongyun_token() {
            return rongyun_token;
        }
    }
}
