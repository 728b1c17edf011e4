/*
 * Keeps only the reply code of a talk booking; Gson skips any other keys in the reply.
 */
package com.alnelix.htq.bean;

/**
 * Reply to booking a talk (roadshow/user_ordertalk).
 */
public class UserOrderTalk {
    private int code;

    public int getCode() {
        return code;
    }
}
