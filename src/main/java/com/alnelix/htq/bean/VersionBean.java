/*
 * Holds the newest version string and its download address. The version is text, so comparing it
 * with the installed version is up to the caller. A plain string compare would put "1.10" before
 * "1.9".
 */
package com.alnelix.htq.bean;

/**
 * Latest app version and its download address (open/get_version).
 */
public class VersionBean {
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
        private String version;
        private String download;

        public String getVersion() {
            return version;
        }

        public String getDownload() {
            return download;
        }
    }
}
