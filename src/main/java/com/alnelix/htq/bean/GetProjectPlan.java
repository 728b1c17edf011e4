/*
 * Reads a deal's paper protocol with the call's code and msg: data gives an int status and the url
 * of the document.
 */
package com.alnelix.htq.bean;

/**
 * Paper protocol of a deal (invest/get_paper_protocal).
 */
public class GetProjectPlan {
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
        private String url;

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }
}
