/*
 * Holds the details of one road show as a code and a message around a data object of six text
 * fields. Values are only read through getters and are set by reflection, so the field names,
 * spelling included, are the keys the reply must use.
 */
package com.alnelix.htq.bean;

/**
 * Details of one road show (roadshow/get_flow).
 */
public class ShowProcess {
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
        private String cover;
        private String name;
        private String industry_type;
        /**
         * Keep this spelling, since the field name is the key read from the reply.
         */
        private String boadcast_time;
        private String talk_time;
        private String describe;

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getIndustry_type() {
            return industry_type;
        }

        public String getBoadcast_time() {
            return boadcast_time;
        }

        public String getTalk_time() {
            return talk_time;
        }

        public String getDescribe() {
            return describe;
        }
    }
}
