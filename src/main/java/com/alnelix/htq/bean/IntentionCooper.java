/*
 * Parsed page of roadshows the user marked interest in. data holds has_next, which tells whether
 * another page exists, and the list of entries for this page. There are no code or msg fields, so
 * only data is read from the reply. Each entry carries display text (cover, name, industry_type,
 * starttime), a status, and two int ids, boadcastid and obuserid.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * Roadshows the user showed intention for (invest/cooperation_list), paged.
 */
public class IntentionCooper {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Reads false when the key is missing, the same as a last page.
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
            private int status;
            private String cover;
            private String name;
            private String industry_type;
            private String starttime;
            private int boadcastid;
            private int obuserid;

            public int getStatus() {
                return status;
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

            public String getStarttime() {
                return starttime;
            }

            public int getBoadcastid() {
                return boadcastid;
            }

            public int getObuserid() {
                return obuserid;
            }
        }
    }
}
