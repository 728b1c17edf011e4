/*
 * Reads the list of FAs bound to the user: code and msg give the outcome, and each entry has a
 * name and a verify string.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * FAs bound to the user (invest/get_fa_list); data is a JSON array.
 */
public class FAList {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String verify;

        public String getName() {
            return name;
        }

        public String getVerify() {
            return verify;
        }
    }
}
