/*
 * Reply holder whose data is a list of strings, with code and msg beside it. Reading index 1 needs
 * at least two entries; with fewer, List.get throws IndexOutOfBoundsException.
 */
package com.alnelix.htq.bean;

import java.util.List;

/**
 * Reply to the service request (procedure/update_service); data is a JSON array, index 1 is shown.
 */
public class UpdateServiceResult {
    private int code;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
