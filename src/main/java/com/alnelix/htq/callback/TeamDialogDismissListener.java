/*
 * A callback with one method that reports an int position.
 */
package com.alnelix.htq.callback;

public interface TeamDialogDismissListener {

    void onDismissListener(int position);
}
