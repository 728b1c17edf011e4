/*
 * Parsed reply giving the company account, name and address that a deposit goes to, plus the
 * deposit amount, all as text. code and msg report the outcome.
 */
package com.alnelix.htq.bean;

/**
 * Account to pay the deposit to (anchor/get_pay_info).
 */
public class PayInfo {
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
        private String company_account;
        private String company_name;
        private String company_address;
        /**
         * Kept as a string, so any sum that uses it needs parsing first.
         */
        private String deposit;

        public String getCompany_account() {
            return company_account;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_address() {
            return company_address;
        }

        public String getDeposit() {
            return deposit;
        }
    }
}
