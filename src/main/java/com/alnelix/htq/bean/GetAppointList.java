/*
 * Reads a room's appointment list: code is the status, and each entry gives an id, the booker's
 * username and headimg, and start and end times as strings. GetOrderList reads the same endpoint
 * with only the times, so the two classes change independently.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * Appointments of a room (roadshow/get_orderlist); data is a JSON array.
 */
public class GetAppointList {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String username;
        private String headimg;
        private String starttime;
        private String endtime;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}
