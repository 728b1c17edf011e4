/*
 * Callback with no arguments or result, named price.
 */
package com.alnelix.htq.callback;

public interface OnTeamSelectorChangeListener {

     void price();
}
