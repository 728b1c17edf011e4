/*
 * Wraps the response's code and msg with one data block; data stays null if the response has none,
 * so check it before reading.
 */
package com.alnelix.htq.bean;

/**
 * The caller's company certification (person/get_company_certified): iscertified 0 none, 1 pending,
 * 2 certified, 3 failed (as in person/getinfo), and logo, the URL of the image last sent (may be null).
 */
public class CompanyCertifiedInfo {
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
        private int iscertified;
        private String logo;

        /**
         * An absent iscertified reads as 0, the none state.
         */
        public int getIscertified() {
            return iscertified;
        }

        public String getLogo() {
            return logo;
        }
    }
}
