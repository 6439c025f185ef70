/*
 * Runs one service query off the UI thread, keeps the reply in sRes instead of the AsyncTask
 * result, then reports on or off to the callback.
 */
package com.galrevex.aksdk;

import android.os.AsyncTask;

class HttpHelpersAsyncTask extends AsyncTask<Integer,Integer,String> {
    private HttpCallBack hCallBack;
    private String sys,sqs,sRes;

    protected HttpHelpersAsyncTask(String ys,String qs,HttpCallBack Callback)
    {
        sys=ys;
        sqs=qs;
        hCallBack=Callback;
    }

    @Override
    protected void onPreExecute()
    {
        sRes="0";
    }

    @Override
    protected String doInBackground(Integer... params) {
        NetWork network = new NetWork();
        sRes = network.calls(sys,sqs);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // Only an exact "1" means on; any other reply, including the "0" from a failed call, means
        // off.
        if(sRes.equals("1"))
            hCallBack.SetOn();
        else
            hCallBack.SetOff();
    }
}
