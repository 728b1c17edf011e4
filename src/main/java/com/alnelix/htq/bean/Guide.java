/*
 * Parsed reply of the guide-page request: data wraps a single list of strings. When that list is
 * absent, getList returns null rather than an empty list.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * Guide pages (open/get_root_page); list holds image paths.
 */
public class Guide {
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
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
