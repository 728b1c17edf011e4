/*
 * Holds one page of a paged live list. has_next tells whether another page can be requested, and
 * list holds entries with counts, cover, name, industry and master. Unlike the search result's
 * entries, these entries are not Serializable, so they cannot go into an Intent extra as objects.
 * Filled only by reflection.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * One page of the road-show man's live projects (anchor/get_roadshow_live).
 */
public class Showing {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A boolean field defaults to false, so a reply that omits this key reads as having no
         * next page, and paging stops.
         */
        private boolean has_next;
        private List<ListBean> list;

        public boolean isHas_next() {
            return has_next;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int boadcastid;
            private int count_view;
            private int count_total;
            private String cover;
            private String name;
            private String industry_type;
            private int masterid;
            private String mastername;

            public int getBoadcastid() {
                return boadcastid;
            }

            public int getCount_view() {
                return count_view;
            }

            public int getCount_total() {
                return count_total;
            }

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }

            public String getIndustry_type() {
                return industry_type;
            }

            public int getMasterid() {
                return masterid;
            }

            public String getMastername() {
                return mastername;
            }
        }
    }
}
