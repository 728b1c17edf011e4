/*
 * Holds the response code and the broadcast's agreement: has_protocal and status are int flags
 * read as sent, and url locates the agreement document.
 */
package com.alnelix.htq.bean;

/**
 * Consultancy agreement of a broadcast (procedure/get_employ_protocal).
 */
public class EmployProtocal {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, not a boolean, so callers compare it with the server's values.
         */
        private int has_protocal;
        private String url;
        private int status;

        public int getHas_protocal() {
            return has_protocal;
        }

        public String getUrl() {
            return url;
        }

        public int getStatus() {
            return status;
        }
    }
}
