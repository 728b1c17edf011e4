/*
 * Callback that receives the int type the user picked as a checked result.
 */
package com.alnelix.htq.callback;

public interface HomeSelectTypeListener {
    void checkedResult(int type);
}
