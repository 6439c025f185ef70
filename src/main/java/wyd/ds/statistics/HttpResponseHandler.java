package wyd.ds.statistics;

import org.apache.http.NameValuePair;

/**
 * Answer of a statistics request.
 */
public interface HttpResponseHandler {

	/**
	 * The failed request's name-value pair comes back together with the code.
	 */
	void onFailed(int code, NameValuePair request);

	void onSucceed(String result);
}
