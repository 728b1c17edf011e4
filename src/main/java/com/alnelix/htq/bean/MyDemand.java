/*
 * Parsed page of the user's published demands: data has has_next, which reads false when absent,
 * and the list for this page. Each entry gives a url, name, describe and createtime, all as
 * strings, so no dates are parsed here. There are no code or msg fields.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * Demands the user published (invest/demand_list), paged.
 */
public class MyDemand {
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
            private String url;
            private String name;
            private String describe;
            private String createtime;

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getDescribe() {
                return describe;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
