/*
 * Parsed reply listing the members of a formed team. data is a List rather than an object, so it
 * matches a JSON array and is null when the key is absent. Each entry pairs a person's headimg,
 * name, username and userid with a type, a count, a period and a describe text.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * The formed team (procedure/get_group_result); data is a JSON array.
 */
public class GetTeamInfoList {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String headimg;
        private String name;
        private String username;
        private String type;
        /**
         * These int ids and counters read 0 when their keys are missing.
         */
        private int userid;
        private int count;
        private int period;
        private String describe;

        public String getHeadimg() {
            return headimg;
        }

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }

        public String getType() {
            return type;
        }

        public int getUserid() {
            return userid;
        }

        public int getCount() {
            return count;
        }

        public int getPeriod() {
            return period;
        }

        public String getDescribe() {
            return describe;
        }
    }
}
