/*
 * Reads one kind of investigation items with the call's code and msg; each item pairs an int
 * status with its describe text, in the order received.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * Investigation items of one kind (procedure/get_investigate_info, show_investigate_info);
 * data is a JSON array.
 */
public class GetIntInfo {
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
        private int status;
        private String describe;

        public int getStatus() {
            return status;
        }

        public String getDescribe() {
            return describe;
        }
    }
}
