/*
 * Parsed page of roadshow projects: data holds has_next and this page's list, and there are no
 * code or msg fields. Each entry joins a boadcastid and an int boadcast_status with display text
 * and two int counters, count_view and count_total.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * One page of road-show projects (anchor/get_roadshow_list).
 */
public class OtherProject {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean has_next;
        private List<ListBean> list;

        public boolean isHas_next() {
            return has_next;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * boadcastid and boadcast_status are ints, so absent keys read 0.
             */
            private int boadcastid;
            private String cover;
            private String time;
            private String name;
            private String industry_type;
            private int boadcast_status;
            /**
             * Both counters come straight from the reply; nothing here derives or bounds them.
             */
            private int count_view;
            private int count_total;

            public int getBoadcastid() {
                return boadcastid;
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

            public int getBoadcast_status() {
                return boadcast_status;
            }

            public int getCount_view() {
                return count_view;
            }

            public int getCount_total() {
                return count_total;
            }
        }
    }
}
