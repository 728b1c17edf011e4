/*
 * Holds one page of roadshows that have interested guests. has_next tells whether another page
 * exists. Each row gives the roadshow's id, cover, name, industry and time, its host (masterid,
 * mastername), its boadcastid and the guests in intention. Each guest carries a username, an
 * obuserid and an int status.
 */
package com.alnelix.htq.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Roadshows with their interested guests (anchor/cooperation_list), paged.
 * ListBean travels in an Intent extra ("list"), so it and IntentionBean are Serializable.
 */
public class CooperList {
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

        /**
         * Serializing a row also writes its whole intention list, so IntentionBean must stay
         * Serializable; adding a field of a non-serializable type would make putting the row in
         * the Intent fail.
         */
        public static class ListBean implements Serializable {
            private int id;
            private String cover;
            private String name;
            private String industry_type;
            private String time;
            private int masterid;
            private String mastername;
            private int boadcastid;
            /**
             * Null when the response has no intention key.
             */
            private List<IntentionBean> intention;

            public int getId() {
                return id;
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

            public String getTime() {
                return time;
            }

            public int getMasterid() {
                return masterid;
            }

            public String getMastername() {
                return mastername;
            }

            public int getBoadcastid() {
                return boadcastid;
            }

            public List<IntentionBean> getIntention() {
                return intention;
            }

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
