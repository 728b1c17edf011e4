/*
 * Carries a demand as it is read back: code and msg beside a data object that holds the demand's
 * own fields. Selections such as industry, currency and area come back as int codes, while amounts
 * and texts come back as strings. The class has getters only, so values arrive from outside and
 * are returned unchanged. Unset strings come back as null and unset ints as zero.
 */
package com.alnelix.htq.bean;

/**
 * A launched demand read back for editing (anchor/get_demand).
 */
public class NeedUpdataInfo {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null if the response carried no data, so callers check it before reading the demand.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * industry_type and currency are 1-based codes into the basic-data lists.
     */
    public static class DataBean {
        private String cover;
        private int role;
        private String name;
        private String time;
        private int industry_type;
        private int currency;
        /**
         * area is an int code like industry_type and currency, but the class comment names only
         * those two as 1-based.
         */
        private int area;
        /**
         * income and profit are kept as strings, so any arithmetic on them needs parsing first.
         */
        private String income;
        private String profit;
        private String describe;
        private String highlight;

        public String getCover() {
            return cover;
        }

        public int getRole() {
            return role;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public int getIndustry_type() {
            return industry_type;
        }

        public int getCurrency() {
            return currency;
        }

        public int getArea() {
            return area;
        }

        public String getIncome() {
            return income;
        }

        public String getProfit() {
            return profit;
        }

        public String getDescribe() {
            return describe;
        }

        public String getHighlight() {
            return highlight;
        }
    }
}
