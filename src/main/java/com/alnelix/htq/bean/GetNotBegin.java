/*
 * Holds one page of the user's roadshows that have not started. has_next tells whether another
 * page exists. Each row gives the roadshow's id, cover, name, industry and time, its host, and
 * three int statuses for preview, protocal and pay.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * Roadshows of the user that have not started (anchor/get_roadshow_unstart), paged.
 */
public class GetNotBegin {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * False when absent, which stops further paging.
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
            private int id;
            private String cover;
            private String name;
            private String industry_type;
            private String time;
            /**
             * The three statuses are separate ints, each read as sent; this class neither relates
             * them nor defines their values.
             */
            private int preview_status;
            private int protocal_status;
            private int pay_status;
            private int masterid;
            private String mastername;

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

            public int getPreview_status() {
                return preview_status;
            }

            public int getProtocal_status() {
                return protocal_status;
            }

            public int getPay_status() {
                return pay_status;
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
