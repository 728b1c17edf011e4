/*
 * Has the same two fields as MsgCodeEntity, kept as a separate type for the quick-login reply.
 */
package com.alnelix.htq.bean;

/**
 * Result of sendsms/send_sms for quick login.
 */
public class MsgCodeEntity2 {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
