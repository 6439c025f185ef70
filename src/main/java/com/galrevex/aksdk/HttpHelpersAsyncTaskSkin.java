/*
 * Runs one service query in the background and passes the reply, parsed as an integer, to the skin
 * callback on the UI thread.
 */
package com.galrevex.aksdk;

import android.os.AsyncTask;

class HttpHelpersAsyncTaskSkin extends AsyncTask<Integer,Integer,String> {
    private HttpCallSkin httpCallSkin;
    private String sys,sqs,sRes;

    protected HttpHelpersAsyncTaskSkin(String ys,String qs,HttpCallSkin Callback)
    {
        sys=ys;
        sqs=qs;
        httpCallSkin=Callback;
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
        // A null reply makes no callback at all.
        if(sRes!=null) {
            int skin;
            try {
                skin = Integer.parseInt(sRes);
            } catch (NumberFormatException e) {
                // A non-numeric reply such as "abc" becomes skin 0, the same value a failed call
                // gives, since NetWork returns "0" on error.
                skin = 0;
            }
            httpCallSkin.GetSkin(skin);
        }
    }
}
