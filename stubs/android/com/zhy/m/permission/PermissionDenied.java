// Stand-in for MPermissions' com.zhy.m.permission.PermissionDenied: marks the method that the
// <Activity>$$PermissionProxy calls when a request code's permissions are refused.
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface PermissionDenied {
    int value();
}
