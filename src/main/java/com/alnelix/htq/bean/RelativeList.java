/*
 * Parsed page of projects the guest is associated with: data holds has_next and this page's list,
 * and there are no code or msg fields. Each entry mixes int flags and states with display text and
 * two int ids. Several states of one project therefore arrive together in one row.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * One page of the guest's associated projects (invest/relative_list).
 */
public class RelativeList {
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
         * status is the 1-based stage of the project; type is the team type shown as text.
         */
        public static class ListBean {
            /**
             * selected and is_price are int flags that read 0 when absent.
             */
            private int selected;
            private int is_price;
            /**
             * Because status is 1-based, status 1 is the first stage, so a missing key reading 0
             * matches no stage.
             */
            private int status;
            private String cover;
            private String name;
            private String industry_type;
            private String starttime;
            private String type;
            private String paper;
            private int obuserid;
            private int boadcastid;
            /**
             * investigate_url is null when the reply omits it.
             */
            private String investigate_url;
            /**
             * protocal_status is an int that reads 0 when absent, and it is separate from status.
             */
            private int protocal_status;

            public int getSelected() {
                return selected;
            }

            public int getIs_price() {
                return is_price;
            }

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

            public String getType() {
                return type;
            }

            public String getPaper() {
                return paper;
            }

            public int getObuserid() {
                return obuserid;
            }

            public int getBoadcastid() {
                return boadcastid;
            }

            public String getInvestigate_url() {
                return investigate_url;
            }

            public int getProtocal_status() {
                return protocal_status;
            }
        }
    }
}
