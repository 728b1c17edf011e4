/*
 * Reads a room's host: code gives the call's status and data the host's int id and username; data
 * is null if the response lacks it.
 */
package com.alnelix.htq.bean;

/**
 * Host of a room (roadshow/master_info).
 */
public class GetMasterInfo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String username;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }
    }
}
