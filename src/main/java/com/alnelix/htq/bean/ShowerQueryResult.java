/*
 * Holds a project search reply. Data wraps a list of projects, and each project carries its ids,
 * counts, three status ints and a list of intentions naming users and their status. Only the list
 * entries and their intentions are Serializable, so a List<ListBean> can go into an Intent extra
 * but the outer holders cannot. Values are set only by reflection, so names such as boadcastid and
 * protocal_status are the reply keys exactly as spelled.
 */
package com.alnelix.htq.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Road-show man's project search result.
 */
public class ShowerQueryResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no list key, because the getter returns the field as it is, with
         * no empty-list default.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Travels in an Intent extra ("list"), so it and IntentionBean are Serializable.
         */
        public static class ListBean implements Serializable {
            private int roadshowid;
            private String cover;
            private String name;
            private String industry_type;
            private int is_own;
            private int masterid;
            private String mastername;
            private int preview_status;
            private int protocal_status;
            private int pay_status;
            private int boadcast_status;
            private int count_view;
            private int count_total;
            private int boadcastid;
            /**
             * Each IntentionBean must stay Serializable too. Otherwise, writing a ListBean with a
             * non-empty intention list into an Intent extra fails at run time.
             */
            private List<IntentionBean> intention;

            public int getRoadshowid() {
                return roadshowid;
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

            public int getIs_own() {
                return is_own;
            }

            public int getMasterid() {
                return masterid;
            }

            public String getMastername() {
                return mastername;
            }

            public int getPreview_status() {
                return preview_status;
            }

            public int getProtocal_status() {
                return protocal_status;
            }

            public int getPay_status() {
                return pay_status;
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

            public int getBoadcastid() {
                return boadcastid;
            }

            public List<IntentionBean> getIntention() {
                return intention;
            }

            /**
             * Static, so it serializes on its own without needing an enclosing ListBean instance.
             */
            public static class IntentionBean implements Serializable {
                private String username;
                private int obuserid;
                private int status;

                public String getUsername() {
                    return username;
                }

                public int getObuserid() {
                    return obuserid;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }
}
