/*
 * Callback that receives a DownLoadManger item together with its new download state as a string.
 */
package com.alnelix.htq.callback;

import com.alnelix.htq.tools.DownLoadManger;

/**
 * 下载观察者
 */
public interface DownloadObserver {

    public void onDownloadStateChanged(DownLoadManger item, String state);//下载状态变更通知

}
