/*
 * Holds one page of the user's collected roadshows. has_next tells whether to ask for another
 * page, and each row carries the roadshow's id, cover, name, industry, broadcast status and two
 * times.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * Collected roadshows of the user (invest/collection_list), paged.
 * roadshowid is a String: it goes into the "roadshowid" extra, read with getStringExtra.
 */
public class Collection {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean has_next;
        private List<ListBean> list;

        /**
         * False when the key is absent, which ends paging.
         */
        public boolean isHas_next() {
            return has_next;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int boadcast_status;
            private String roadshowid;
            private String cover;
            private String time;
            private String name;
            private String industry_type;
            /**
             * A separate string from time; neither is parsed here, so both show as sent.
             */
            private String createtime;

            public int getBoadcast_status() {
                return boadcast_status;
            }

            public String getRoadshowid() {
                return roadshowid;
            }

            public String getCover() {
                return cover;
            }

            public String getTime() {
                return time;
            }

            public String getName() {
                return name;
            }

            public String getIndustry_type() {
                return industry_type;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
