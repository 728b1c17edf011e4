/*
 * Subclass of Umeng's DingCallBack that adds nothing of its own.
 */
package com.alnelix.htq.ddshare;

import com.umeng.socialize.media.DingCallBack;

public class DDShareActivity extends DingCallBack{
}
