/*
 * Parsed list of users in a room: data is a List, and there are no code or msg fields. Each entry
 * has a headimg and a username, plus three int values (iscircle, status and ordertalk) that read 0
 * when their keys are missing.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * Users in a room (roadshow/get_userlist); data is a JSON array.
 */
public class RoadShowHallBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int iscircle;
        private String headimg;
        private String username;
        private int status;
        private int ordertalk;

        public int getIscircle() {
            return iscircle;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getUsername() {
            return username;
        }

        public int getStatus() {
            return status;
        }

        public int getOrdertalk() {
            return ordertalk;
        }
    }
}
