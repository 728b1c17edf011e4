/*
 * Callback with no arguments or result, invoked to cancel a collection.
 */
package com.alnelix.htq.callback;

public interface OnCancelCollectionListener {
    void cancelCollection();
}
