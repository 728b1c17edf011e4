/*
 * Parsed page of past projects: data holds has_next and this page's list, with no code or msg
 * fields. Each entry is a smaller set than ProjectList's: a string id, an isenroll flag, and
 * display text for cover, time, name and industry_type.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * One page of past projects (invest/get_project_list_prev).
 */
public class SelectProject {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Reads false when missing, the same as a final page.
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
            private String id;
            /**
             * isenroll is an int flag and reads 0 when absent.
             */
            private int isenroll;
            private String cover;
            private String time;
            private String name;
            private String industry_type;

            public String getId() {
                return id;
            }

            public int getIsenroll() {
                return isenroll;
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
        }
    }
}
