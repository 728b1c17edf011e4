/*
 * Reply holder for the service-fee payment state, whose data carries just an int status. The
 * fields are set only by reflection, so their names must equal the reply keys.
 */
package com.alnelix.htq.bean;

/**
 * State of the service fee payment (procedure/show_service_pay).
 */
public class ShowServicePay {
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
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
