/*
 * Reply wrapper whose data is a bare string rather than an object, so it holds the URL directly.
 */
package com.alnelix.htq.bean;

/**
 * Agreement of a roadshow (anchor/get_protocal); data is the URL itself.
 */
public class GetSignUrl {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
