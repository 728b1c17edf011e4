/*
 * Parsed guest-search result: data holds a single list with no has_next, so this bean carries no
 * paging flag. Each entry pairs a string id with an int boadcastid and boadcast_status, plus cover
 * and name for display. There are no code or msg fields.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * Guest search result (invest/search_project).
 */
public class Query {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private int boadcastid;
            private int boadcast_status;
            private String cover;
            private String name;

            public String getId() {
                return id;
            }

            public int getBoadcastid() {
                return boadcastid;
            }

            public int getBoadcast_status() {
                return boadcast_status;
            }

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }
        }
    }
}
