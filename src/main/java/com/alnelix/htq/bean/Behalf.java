/*
 * Carries check-in-on-behalf progress with the response's code and msg: data holds an overall rate
 * and a list of steps, each an int status with its describe text.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * Check-in-on-behalf progress (procedure/get_procedure_info, show_procedure_info).
 */
public class Behalf {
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
        /**
         * A String, so it is shown as received and never parsed as a number.
         */
        private String rate;
        private List<ListBean> list;

        public String getRate() {
            return rate;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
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
}
