/*
 * Callback given a tab position; it returns a boolean to whoever handles the tab click.
 */
package com.alnelix.htq.callback;

public interface TabClickListener {
    boolean onTabClick(int position);
}
