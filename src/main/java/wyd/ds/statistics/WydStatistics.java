/*
 * Static reporter that turns game events into statistics requests. init stores the Activity, the
 * identifiers and the base URL in static fields, then immediately sends a launch report. Each
 * report method builds its fields with WydNameValuePair, appends an endpoint name to the base URL,
 * and posts a WydStatisticsRunnable to the UI thread, which starts the request task. Calling any
 * report method before init throws, because the Activity is still null.
 */
package wyd.ds.statistics;

import android.app.Activity;
import android.util.Log;

import org.apache.http.NameValuePair;

public class WydStatistics {

	private static String imei;
	private static String version;
	private static String baseUrl;
	private static Activity thisActivity;

	private static String appId;
	private static String channelId;
	private static String distributeId;

	public static void avaliableUser(String newUser) {
		WydNameValuePair nvp = new WydNameValuePair(appId, channelId,
				distributeId, version, imei);
		// The caller's string is sent unchanged as "newuser" to the activeStatistics endpoint.
		nvp.put("newuser", newUser);
		thisActivity.runOnUiThread(new WydStatisticsRunnable(baseUrl
				+ "activeStatistics", nvp.toHttpParams(), new defaultHander()));

	}

	public static void buy(String itemid, String price, String result) {
		System.out.println("buy in WydStatistics ");

		WydNameValuePair nvp = new WydNameValuePair(appId, channelId,
				distributeId, version, imei);

		// Type "02", with the price under "vprice", marks a purchase; payments use type "01" and
		// the key "price".
		nvp.put("type", "02");
		nvp.put("itemid", itemid);
		nvp.put("vprice", price);
		// Including payresult makes toHttpParams wrap the fields in a JSON array.
		nvp.put("payresult", result);
		thisActivity.runOnUiThread(new WydStatisticsRunnable(baseUrl
				+ "buyStatistics", nvp.toHttpParams(), new defaultHander()));
	}

	public static void getUIConf(DsWyd dsWyd) {
		// Uses the three-field form, so this request carries only the app id, channel and version.
		WydNameValuePair nvp = new WydNameValuePair(appId, channelId, version);
		thisActivity.runOnUiThread(new WydStatisticsRunnable(baseUrl
				+ "uiConf", nvp.toHttpParams(), new HttpResponseHandler() {

			@Override
			public void onFailed(int code, NameValuePair request) {
				Log.e("getUIConf httpError:", String.valueOf(code));
			}

			@Override
			public void onSucceed(String result) {
				try {
					System.out.println("onSucceed in wYsTATISTICS");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}));
	}

	// 初始化
	public static void init(Activity activity, String productId, String channel,
			String deviceId, String url) {
		System.out.println("init in WydStatistics ");
		thisActivity = activity;
		appId = productId;
		channelId = channel;
		distributeId = deviceId;
		// Endpoint names are appended directly to the base URL, so a base ending in "/" produces
		// ".../runStatistics"; the base must therefore end with whatever separator the server
		// expects.
		baseUrl = url;
		try {
			// If the package lookup throws, version keeps its previous value, which is null on the
			// first init.
			version = thisActivity.getPackageManager().getPackageInfo(thisActivity.getPackageName(), 0).versionName;
		} catch (Exception e) {
			 e.printStackTrace();
		 } 
		imei = "460028095780287";
		// The launch report is sent right after the configuration is stored, so it uses exactly
		// these values.
		launchGame();
	}

	private static void launchGame() {

		thisActivity.runOnUiThread(new WydStatisticsRunnable(baseUrl
				+ "runStatistics", new WydNameValuePair(appId, channelId,
				distributeId, version, imei).toHttpParams(), new defaultHander()));
	}

	// 游戏关卡结束接口
	public static void maxLevel(String id) {
		WydNameValuePair nvp = new WydNameValuePair(appId, channelId,
				distributeId, version, imei);
		nvp.put("curlevel", id);
		thisActivity.runOnUiThread(new WydStatisticsRunnable(baseUrl
				+ "levelStatistics", nvp.toHttpParams(), new defaultHander()));
	}

	// 游戏暂停接口
	public static void onPause() {
		// Runs the same upload step as onResume.
		onResume();
	}

	// 游戏继续接口
	public static void onResume() {
		// Cached payment records are handled before purchase records.
		uploadRecordsByType(PayRecordsCache.PAY);
		uploadRecordsByType(PayRecordsCache.BUY);
	}

	//  支付接口
	public static void pay(String itemId, String price, String result) {
		
		WydNameValuePair nvp = new WydNameValuePair(appId, channelId,
				distributeId, version, imei);

		nvp.put("type", "01");
		nvp.put("itemid", itemId);
		nvp.put("price", price);
		nvp.put("payresult", result);
		// Payment reports use payHandler, which caches the request when it fails; the other
		// reports use defaultHander, which only logs failures.
		thisActivity.runOnUiThread(new WydStatisticsRunnable(baseUrl
				+ "payStatistics", nvp.toHttpParams(), new payHandler(
				thisActivity)));
	}

	private static void uploadRecordsByType(int type) {
		System.out.println("uploadRecordsByType in WydStatistics" + type);
	 	
	}

}
