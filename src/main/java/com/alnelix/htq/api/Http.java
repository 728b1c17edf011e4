/*
 * Wraps xUtils HTTP calls so that screens receive results through an Android Handler instead of
 * callbacks. POST and GET build the request the same way. String pairs become body parameters, and
 * file-path pairs become File parts that switch the request to multipart. Caching is disabled and
 * the connect timeout is 10 seconds. On success the handler gets a Message with what = 1 and the
 * response text in obj; on error it gets what = 2 and no obj. A cancellation only logs, so the
 * handler receives nothing in that case.
 */
package com.alnelix.htq.api;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Http {

    /**
     * Either map may be null or empty, and is then skipped. Values in fileParams are file system
     * paths, each wrapped in a File without checking that it exists.
     */
    public static void POST(final Handler mHandler, final String url, Map<String, String> stringParams, Map<String, String> fileParams) {
        //创建网络请求接口对象
        RequestParams params = new RequestParams(url);
        //如果是字符串请使用addBodyParameter(String key, String value)

        //如果包含文件,请使用 addBodyParameter(String key, File file)传入文件
        if (stringParams != null && stringParams.size() >= 1) {
            for (Map.Entry<String, String> entry : stringParams.entrySet()) {

                params.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        if (fileParams != null && fileParams.size() >= 1) {
            for (Map.Entry<String, String> entry : fileParams.entrySet()) {

                params.addBodyParameter(entry.getKey(), new File(entry.getValue()));
            }
            // Multipart is enabled only when at least one file was added; a request with only
            // strings stays a plain form body.
            params.setMultipart(true);
        }

        /*设置缓存有效期ms*/
        params.setCacheMaxAge(0);
        /*设置超时时间ms*/
        params.setConnectTimeout(10000);
        // Created before the request is sent, so whichever callback fires fills in and sends this
        // same instance.
        final Message msg = new Message();
        //网络访问
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException arg0) {

                Log.e("onCancelled", "onCancelled");
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {

                Log.e("网络异常：" + url, arg0.toString());
                // Handlers must branch on what; code 2 carries no obj, and the error text appears
                // only in the log, tagged with the request URL.
                msg.what = 2;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onSuccess(final String msgStatus) {
                // Set before the try block, so what is already 1 even if sending the message
                // throws.
                msg.what = 1;
                try {
                    //回调成功 =1
                    msg.obj = msgStatus;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    Log.e("POST成功回调出错：", e.toString() );
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Built the same way as POST, including body parameters and multipart files, but sent with
     * x.http().get. The string map is logged before the request is built.
     */
    public static void GET(final Handler mHandler, final String url, Map<String, String> stringParams, Map<String, String> fileParams) {
        //创建网络请求接口对象
        Log.e("参数#==", String.valueOf(stringParams));
        RequestParams params = new RequestParams(url);
        //如果是字符串请使用addBodyParameter(String key, String value)

        //如果包含文件,请使用 addBodyParameter(String key, File file)传入文件
        if (stringParams != null && stringParams.size() >= 1) {
            for (Map.Entry<String, String> entry : stringParams.entrySet()) {

                params.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        if (fileParams != null && fileParams.size() >= 1) {
            for (Map.Entry<String, String> entry : fileParams.entrySet()) {

                params.addBodyParameter(entry.getKey(), new File(entry.getValue()));
            }
            params.setMultipart(true);
        }

        /*设置缓存有效期ms*/
        params.setCacheMaxAge(0);
        /*设置超时时间ms*/
        params.setConnectTimeout(10000);
        final Message msg = new Message();
        //网络访问
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException arg0) {

                Log.e("onCancelled", "onCancelled");
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {

                Log.e("网络异常：" + url, arg0.toString());
                msg.what = 2;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onSuccess(final String msgStatus) {
                msg.what = 1;
                try {
                    //回调成功 =1
                    msg.obj = msgStatus;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    Log.e("POST成功回调出错：", e.toString() );
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
