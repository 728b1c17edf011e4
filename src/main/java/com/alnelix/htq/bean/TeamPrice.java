/*
 * Reply holder whose data is an array of groups, each with a type and a list of teams and their
 * quotes. Every team carries both a server-side selected int and a local checked flag. Only
 * checked has a setter, so it is the value the selection code changes. A freshly parsed team
 * starts unchecked unless the reply itself has a checked key.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * Teams and their quotes by team type (procedure/get_group_list); data is a JSON array.
 */
public class TeamPrice {
    private int code;
    /**
     * A list rather than an object, so Gson fails to parse a reply whose data is a JSON object
     * into this class.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private List<ListBean> list;

        public String getType() {
            return type;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * checked is the local selection state, not sent by the server.
         */
        public static class ListBean {
            private boolean checked;
            private int bgid;
            /**
             * Held as an int, so a sum of selected prices is right only while the total stays
             * below 2,147,483,647. Beyond that, int addition wraps to a negative value.
             */
            private int price;
            private String headimg;
            private String name;
            private int selected;
            private int userid;
            private String username;
            private int count;
            private int period;
            private String describe;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public int getBgid() {
                return bgid;
            }

            public int getPrice() {
                return price;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getName() {
                return name;
            }

            public int getSelected() {
                return selected;
            }

            public int getUserid() {
                return userid;
            }

            public String getUsername() {
                return username;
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
