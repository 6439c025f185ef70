/*
 * Starts an asynchronous service query tagged with a QDLIST code, reporting either an on/off
 * result or a skin number through the matching callback overload.
 */
package com.galrevex.aksdk;

public class HttpHelpers {
    @SuppressWarnings("unchecked")
    public static void call(String ys,QDLIST qs,final HttpCallBack Callback)
    {
        HttpHelpersAsyncTask httpAsync = new HttpHelpersAsyncTask(ys,qs.getValue(),Callback);
        httpAsync.execute(1);
    }

    @SuppressWarnings("unchecked")
    public static void call(String ys,QDLIST qs,final HttpCallSkin Callback)
    {
        HttpHelpersAsyncTaskSkin httpAsync = new HttpHelpersAsyncTaskSkin(ys,qs.getValue(),Callback);
        httpAsync.execute(1);
    }
}
