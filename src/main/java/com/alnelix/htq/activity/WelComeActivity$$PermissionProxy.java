/*
 * Routes runtime-permission results for WelComeActivity by request code. Code 1 goes to
 * requestSdcardSuccess when granted and to requestSdcardFailed when denied. Other codes do
 * nothing, and no rationale is ever requested.
 */
package com.alnelix.htq.activity;

import com.zhy.m.permission.PermissionProxy;

public class WelComeActivity$$PermissionProxy implements PermissionProxy<WelComeActivity> {
  @Override
  public void grant(WelComeActivity target, int requestCode) {
    switch (requestCode) {
      case 1:
        target.requestSdcardSuccess();
          break;
      default:
          break;
     }
  }

  @Override
  public void denied(WelComeActivity target, int requestCode) {
    switch (requestCode) {
      case 1:
        target.requestSdcardFailed();
          break;
      default:
          break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    // Every request code returns false, so rationale is never reached for this activity.
    switch (requestCode) {
      default:
          return false;
    }
  }

  @Override
  public void rationale(WelComeActivity target, int requestCode) {
  }
}
