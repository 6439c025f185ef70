/*
 * Collects request fields in a map and turns them into a single HTTP parameter named "req" that
 * holds the fields as JSON.
 */
package wyd.ds.statistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class WydNameValuePair {
	private Map values = new HashMap();

	/**
	 * The three-argument form stores the product id under "appId", while the five-argument form
	 * uses lowercase "appid".
	 */
	public WydNameValuePair(String productId, String channel, String version) {
		this.values.put("appId", productId);
		this.values.put("channel", channel);
		this.values.put("version", version);
	}

	public WydNameValuePair(String productId, String channel, String deviceId,
			String version, String imei) {
		this.values.put("appid", productId);
		this.values.put("channel", channel);
		this.values.put("distributeid", deviceId);
		this.values.put("version", version);
		this.values.put("imei", imei);
	}

	/**
	 * Putting an existing key replaces its earlier value.
	 */
	public void put(String key, String value) {
		this.values.put(key, value);
	}

	public List toHttpParams() {
		List params = new ArrayList();
		// When a "payresult" field is present, the JSON object is wrapped in a one-element array,
		// so payments send req=[{...}] and other requests send req={...}.
		if (this.values.containsKey("payresult")) {
			JSONArray array=new JSONArray();
			JSONObject json=new JSONObject(this.values);
			array.put(json);
			params.add(new BasicNameValuePair("req", array.toString()));
		} else {
			params.add(new BasicNameValuePair("req", new JSONObject(this.values)
					.toString()));
		}
		return params;
	}

}
