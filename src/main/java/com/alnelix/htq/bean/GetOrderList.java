/*
 * Reads the user's appointment time from the appointment list: code is the status, and each entry
 * keeps only the starttime and endtime strings, ignoring the rest of the entry.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * Appointment time of the user (roadshow/get_orderlist); data is a JSON array.
 */
public class GetOrderList {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String starttime;
        private String endtime;

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}
