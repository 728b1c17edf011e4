/*
 * Callback that receives a picked string value together with an int type.
 */
package com.alnelix.htq.callback;

/**
 * 联动监听者
 */

public interface LinkAgeListener {
    public void checkedResult(String value, int type);
}
