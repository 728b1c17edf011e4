/*
 * Same reply shape as the letter-of-intent state, except that data holds only a status. The fields
 * are set only by reflection, so their names must match the reply keys.
 */
package com.alnelix.htq.bean;

/**
 * State of the merger contract (procedure/show_merge_contract).
 */
public class ShowMergeContract {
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

        public int getStatus() {
            return status;
        }
    }
}
