// Stand-in for MPermissions' com.zhy.m.permission.PermissionProxy: what an <Activity>$$PermissionProxy
// implements so that MPermissions can route a request code's result to the activity.
package com.zhy.m.permission;

public interface PermissionProxy<T> {

    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    boolean needShowRationale(int requestCode);

    void rationale(T source, int requestCode);
}
