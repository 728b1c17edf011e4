/*
 * Immutable wrapper around one text command; the push receiver posts one for each non-empty
 * message text.
 */
package com.alnelix.htq.receiver;

/**
 * The EventBus message the screens post and receive: a plain text command.
 */
public class Event {

    private final String msg;

    public Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
