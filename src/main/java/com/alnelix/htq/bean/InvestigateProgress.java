/*
 * Parsed reply of the investigation progress: data holds an overall rate and a list whose entries
 * each carry their own rate. All rates stay strings with the percent sign, so any numeric use must
 * strip the sign first.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * Investigation progress (procedure/get_investigate_progress, show_investigate_progress).
 * Rates are percent texts such as "40%".
 */
public class InvestigateProgress {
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
        private String rate;
        private List<ListBean> list;

        public String getRate() {
            return rate;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Has the same text form as the overall rate.
             */
            private String rate;

            public String getRate() {
                return rate;
            }
        }
    }
}
