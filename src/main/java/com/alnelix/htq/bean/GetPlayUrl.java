/*
 * Holds the response code and msg with the broadcast's play url in data; a missing data block
 * leaves getData null, so check it before reading the url.
 */
package com.alnelix.htq.bean;

/**
 * Play address of a live broadcast (master/get_url), read by the viewer's live room.
 */
public class GetPlayUrl {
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
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
