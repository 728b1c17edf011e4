/*
 * Holds the review result of one roadshow: data gives the review time and the reason as text, both
 * kept as strings for display.
 */
package com.alnelix.htq.bean;

/**
 * Why a roadshow failed review (anchor/get_examine_info).
 */
public class AuditFailure {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String time;
        private String info;

        public String getTime() {
            return time;
        }

        public String getInfo() {
            return info;
        }
    }
}
