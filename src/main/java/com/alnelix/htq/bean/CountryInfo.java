/*
 * Reads the country response: code is the call's status and data a list of groups, each with its
 * own list of countries, each country given by a name and an int code.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * Country groups (open/get_country); data is a JSON array.
 */
public class CountryInfo {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private int code;

            public String getName() {
                return name;
            }

            public int getCode() {
                return code;
            }
        }
    }
}
