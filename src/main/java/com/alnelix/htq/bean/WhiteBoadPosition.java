/*
 * Built by Gson from push extras in the push receiver. Code is text and postion is an int, each
 * spelled as its extra key.
 */
package com.alnelix.htq.bean;

/**
 * EventBus event: code "23" turns the whiteboard PDF to page postion.
 */
public class WhiteBoadPosition {
    private String code;
    private int postion;

    public String getCode() {
        return code;
    }

    public int getPostion() {
        return postion;
    }
}
