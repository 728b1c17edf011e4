/*
 * Holds the parsed reply of the service-fee request. code and msg report the outcome, and data
 * carries the fee and the receiving company's details. price, rate and price_all arrive already
 * formatted as text, and nothing here computes or checks them.
 */
package com.alnelix.htq.bean;

/**
 * Service fee details (procedure/get_service_pay). Values are shown with setText.
 */
public class GetServicePay {
    /**
     * An int field keeps its default when its key is missing, so a reply without code reads the
     * same as code 0.
     */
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
        private String price;
        private String rate;
        private String company_name;
        private String company_address;
        private String price_all;
        private String company_account;

        public String getPrice() {
            return price;
        }

        public String getRate() {
            return rate;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_address() {
            return company_address;
        }

        public String getPrice_all() {
            return price_all;
        }

        public String getCompany_account() {
            return company_account;
        }
    }
}
