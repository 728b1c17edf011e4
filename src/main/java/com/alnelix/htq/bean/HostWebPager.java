/*
 * Parsed reply mapping a notice to a page: data holds a url and a type string. type is kept as raw
 * text, so any value other than the two named ones passes through unchanged.
 */
package com.alnelix.htq.bean;

/**
 * Page a notice leads to (master/get_url_by_notice); type is "latest" or "manage".
 */
public class HostWebPager {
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
        private String type;
        private String url;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
