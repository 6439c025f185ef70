/*
 * Response handler for payment reports. On failure it stores the request value in PayRecordsCache.
 * On success it logs the server's message when the response's result field is "1".
 */
package wyd.ds.statistics;

import android.app.Activity;
import android.util.Log;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

//支付统计的http回调,失败时缓存记录
class payHandler implements HttpResponseHandler {
	private Activity mActivity;

	public payHandler(Activity activity) {
		this.mActivity = activity;
	}

	@Override
	public void onFailed(int code, NameValuePair request) {
		Log.e("wydStatistics", String.valueOf(code));
		// On first use, getting the cache opens the preference files through the Activity given to
		// this handler.
		PayRecordsCache prc=PayRecordsCache.getInstance(this.mActivity);
		try {
			// request's value must be JSON. Any parse or key error is caught and the record is not
			// cached.
			JSONObject json = new JSONObject(request.getValue());
			// Only requests that contain payresult are cached, and only when the type value is the
			// string "1" or "2"; any other type is dropped.
			if(json.has("payresult")){
				if(json.getString("type").equals("1")){
					prc.put(PayRecordsCache.PAY, request.getValue());
				}else if(json.getString("type").equals("2")){
					prc.put(PayRecordsCache.PAY, request.getValue());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSucceed(String result) {
		System.out.println("onSucceed in payHandler");
	 
		try {
			JSONObject json = new JSONObject(result);			
			// A response that is missing result, or that has result "1" but no message, throws a
			// JSONException; the catch below handles it and nothing is logged.
			if("1".equals(json.getString("result"))){
				Log.e("wydStatistics", json.getString("message"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
