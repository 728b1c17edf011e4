/*
 * Holds the response code and the url of the investigation report, which data carries alone.
 */
package com.alnelix.htq.bean;

/**
 * Investigation report (procedure/get_investigate_report).
 */
public class GetJzbg {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
