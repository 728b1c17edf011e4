/*
 * Serves both instalment endpoints, so a field added or renamed here applies to the first and the
 * second instalment alike. Besides code and msg, data gives the total, the rate, the instalment
 * price and the receiving company's account, name and address, all taken verbatim.
 */
package com.alnelix.htq.bean;

/**
 * Team fee instalment details (procedure/get_group_pay_first and _second).
 * All values are shown with setText, so they are Strings.
 */
public class GetGroupPayFirst {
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
         * Being Strings, amounts keep whatever format the server sends; nothing here rounds or
         * adds them.
         */
        private String price_all;
        private String rate;
        private String price;
        private String company_account;
        private String company_name;
        private String company_address;

        public String getPrice_all() {
            return price_all;
        }

        public String getRate() {
            return rate;
        }

        public String getPrice() {
            return price;
        }

        public String getCompany_account() {
            return company_account;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_address() {
            return company_address;
        }
    }
}
