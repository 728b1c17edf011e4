/*
 * Parsed reply of the team-building view: data holds an int status for the building state and a
 * list of teams. Each entry has the same fields as GetTeamInfoList's entries, but it is a separate
 * type. The two are not interchangeable, and a change to one is not seen by the other.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * Team-building state and the teams, seen by the guest (procedure/show_group_list).
 */
public class ShowGroup {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * status reads 0 when absent, and it describes the whole building state, not one team.
         */
        private int status;
        private List<ListBean> list;

        public int getStatus() {
            return status;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String headimg;
            private String name;
            private String username;
            private String type;
            /**
             * userid, count and period are ints that read 0 when missing.
             */
            private int userid;
            private int count;
            private int period;
            private String describe;

            public String getHeadimg() {
                return headimg;
            }

            public String getName() {
                return name;
            }

            public String getUsername() {
                return username;
            }

            public String getType() {
                return type;
            }

            public int getUserid() {
                return userid;
            }

            public int getCount() {
                return count;
            }

            public int getPeriod() {
                return period;
            }

            public String getDescribe() {
                return describe;
            }
        }
    }
}
