/*
 * Holds only the code and msg of the reply; nothing else is read from it.
 */
package com.alnelix.htq.bean;

/**
 * Result of sendsms/send_sms (register) and user/register_info.
 */
public class MsgCodeEntity {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
