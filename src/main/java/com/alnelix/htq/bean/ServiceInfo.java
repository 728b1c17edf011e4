/*
 * Parsed reply listing services that can be requested, with code and msg reporting the outcome.
 * data holds the list, and each entry has a service text and a code string alongside its check
 * state.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * Other services a finished deal can ask for (procedure/get_service_info).
 */
public class ServiceInfo {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * These are the two values type takes, and every entry starts at TYPE_NOCHECKED from
             * its initializer.
             */
            public static final int TYPE_CHECKED = 1;
            public static final int TYPE_NOCHECKED = 0;

            /** Check state of the row in the list (UI only; transient so no JSON key overwrites it). */
            public transient int type = TYPE_NOCHECKED;

            private String service;
            /**
             * This code is a string on the entry and is unrelated to the int code of the outer
             * reply.
             */
            private String code;

            public String getService() {
                return service;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
