/*
 * Response handler that logs the status code of a failed request and prints a line on success,
 * without reading the response body.
 */
package wyd.ds.statistics;

import android.util.Log;

import org.apache.http.NameValuePair;

//默认处理返回值http回调
class defaultHander implements HttpResponseHandler {

	@Override
	public void onFailed(int code, NameValuePair request) {
		Log.e("wydStatistics", String.valueOf(code));
	}

	@Override
	public void onSucceed(String result) {
		System.out.println("onSucceed in defaultHander") ;
	 
	}
}
