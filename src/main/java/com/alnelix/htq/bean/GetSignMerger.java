/*
 * Parsed reply of the merger-contract request: data gives the contract's url and an int status,
 * and code and msg report the request outcome.
 */
package com.alnelix.htq.bean;

/**
 * Merger contract (procedure/get_merge_contract).
 */
public class GetSignMerger {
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
        /**
         * Reads 0 when the reply omits it.
         */
        private int status;

        public String getUrl() {
            return url;
        }

        public int getStatus() {
            return status;
        }
    }
}
