/*
 * Holds five values, roadshowid, msg_content, boadcastid, obuserid and name, as plain fields with
 * getters and setters that do no checks.
 */
package com.alnelix.htq.bean;

/**
 * 用来封装推送的   额外参数  透传
 */

public class Extras {
    /**
     * roadshowid is a String here, while boadcastid and obuserid are ints, so incoming values must
     * fit these exact types when this object is filled.
     */
    private String roadshowid;
    private int msg_content;
    private int boadcastid;
    private int obuserid;
    private String name;

    public String getRoadshowid() {
        return roadshowid;
    }

    public void setRoadshowid(String roadshowid) {
        this.roadshowid = roadshowid;
    }

    public int getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(int msg_content) {
        this.msg_content = msg_content;
    }

    public int getBoadcastid() {
        return boadcastid;
    }

    public void setBoadcastid(int boadcastid) {
        this.boadcastid = boadcastid;
    }

    public int getObuserid() {
        return obuserid;
    }

    public void setObuserid(int obuserid) {
        this.obuserid = obuserid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
