/*
 * Carries one page of the user's attendance list. has_next tells whether a further page exists,
 * and list holds one row per broadcast attended, with its cover, name, industry, start time and
 * int status codes. Only getters exist, so the fields are filled only when the response is read.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * Attendance records of the user (invest/attend_list), paged.
 */
public class AttentdanceRecord {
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
            private String cover;
            private String starttime;
            private String name;
            private String industry_type;
            /**
             * The field names mirror the response keys as spelled, so renaming a field stops it
             * being filled.
             */
            private int boadcast_status;
            private int intention;
            private int boadcastid;

            public String getCover() {
                return cover;
            }

            public String getStarttime() {
                return starttime;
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

            public int getIntention() {
                return intention;
            }

            public int getBoadcastid() {
                return boadcastid;
            }
        }
    }
}
