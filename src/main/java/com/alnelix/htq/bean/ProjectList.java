/*
 * Parsed page of projects shared by three list requests: data holds has_next and this page's list,
 * and there are no code or msg fields. Since one bean serves all three replies, a field that a
 * given reply omits keeps its default, null for strings and 0 for ints.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * One page of projects (invest/get_project_list_next, master/get_boadcast_list, master/search_boadcast).
 */
public class ProjectList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Reads false when the key is missing, the same as a final page.
         */
        private boolean has_next;
        private List<ListBean> list;

        public boolean isHas_next() {
            return has_next;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * id is sent on as the "roadshowid" String extra.
         */
        public static class ListBean {
            /**
             * Both id (a string) and roadshowid (an int) exist here. They are separate keys and
             * are not kept in step by this type.
             */
            private String id;
            private int roadshowid;
            private int boadcastid;
            private int boadcast_status;
            private String name;
            private String describe;
            private String cover;
            private String industry_type;
            private String time;
            private int count_view;
            private int count_total;
            /**
             * isenroll is an int flag and reads 0 when absent.
             */
            private int isenroll;
            /**
             * Stays null when the reply has no such key.
             */
            private String invite_url;

            public String getId() {
                return id;
            }

            public int getRoadshowid() {
                return roadshowid;
            }

            public int getBoadcastid() {
                return boadcastid;
            }

            public int getBoadcast_status() {
                return boadcast_status;
            }

            public String getName() {
                return name;
            }

            public String getDescribe() {
                return describe;
            }

            public String getCover() {
                return cover;
            }

            public String getIndustry_type() {
                return industry_type;
            }

            public String getTime() {
                return time;
            }

            public int getCount_view() {
                return count_view;
            }

            public int getCount_total() {
                return count_total;
            }

            public int getIsenroll() {
                return isenroll;
            }

            public String getInvite_url() {
                return invite_url;
            }
        }
    }
}
