/*
 * Holds only code and msg, so any data in the reply is ignored when parsed into this type.
 */
package com.alnelix.htq.bean;

/**
 * Plain result of a request: code 0 means success, msg is the server message.
 */
public class Judge {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
