/*
 * Holds one request's URL, parameters and response handler until run, which starts a new
 * WydHttpTask with those three as its arguments. A new task is created on every run because an
 * AsyncTask can execute only once.
 */
package wyd.ds.statistics;

import java.util.List;

import org.apache.http.NameValuePair;

class WydStatisticsRunnable implements Runnable {
	private String url;
	private List<NameValuePair> params;
	private HttpResponseHandler handler;

	public WydStatisticsRunnable(String url, List<NameValuePair> params,
			HttpResponseHandler handler) {
		this.url = url;
		this.params = params;
		this.handler = handler;
	}

	@Override
	public void run() {
		new WydHttpTask().execute(url, params, handler);
	}

}
