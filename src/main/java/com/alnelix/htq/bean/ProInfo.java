/*
 * Parsed reply with code and a data object holding one string, doc. There is no msg field.
 */
package com.alnelix.htq.bean;

/**
 * The project document of a room (roadshow/get_doc); doc is its download address.
 */
public class ProInfo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String doc;

        public String getDoc() {
            return doc;
        }
    }
}
