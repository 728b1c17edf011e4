/*
 * Read-only holder for a reply with a code, a message and a data object carrying a status and a
 * url. It has no setters, so its fields get values only by reflection, and each field name must
 * stay equal to its reply key.
 */
package com.alnelix.htq.bean;

/**
 * State of the letter of intent (procedure/show_intent_letter).
 */
public class ShowIntentLetter {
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
        private int status;
        private String url;

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }
}
