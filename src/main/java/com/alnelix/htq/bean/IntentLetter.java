/*
 * Parsed reply of the letter-of-intent request, with the same shape as GetSignMerger. code and msg
 * report the outcome, and data holds a url and an int status that reads 0 when absent.
 */
package com.alnelix.htq.bean;

/**
 * Letter of intent (procedure/intent_letter).
 */
public class IntentLetter {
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
        private int status;

        public String getUrl() {
            return url;
        }

        public int getStatus() {
            return status;
        }
    }
}
