/*
 * Receives calls for an object identified by a native address and forwards them to the static
 * WydStatistics reporter. Each method takes a JSON string, reads the fields it needs and passes
 * them on. initSDK must run first, because it stores the configuration that every later report
 * reads. Several interface methods accept their JSON and do nothing with it.
 */
package wyd.ds.statistics;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import wyd.adapter.WydExtenderBase;

public class DsWyd extends WydExtenderBase implements
		WydStatisticsInterface {

	private static final String TAG = "DsWyd";
	

	/**
	 * The address goes to the base class, which keeps it as m_cppObjectAddr for use by callback.
	 */
	public DsWyd(long cppObjectAddr) {
		super(cppObjectAddr);
	}
	

	@Override
	public void initSDK(String jsonParams) {
		
		// The fields start as null so that a parse failure below still reaches WydStatistics.init;
		// any field not read before the exception is passed as null.
		String productId = null;
		String channelId = null;
		String deviceId = null;
		String sdkUrl = null;
		Log.v(TAG, "inisdk");
		
		try {
			JSONObject jsonobj = new JSONObject(jsonParams);
			// Expects an object of the form {"SDKInitConfig": {"AppId", "ChannelId",
			// "DistributeId", "Url"}}; a missing key throws and stops the remaining keys from
			// being read.
			JSONObject sdkItem = jsonobj.getJSONObject("SDKInitConfig");
			productId = sdkItem.getString("AppId");
			channelId = sdkItem.getString("ChannelId");
			deviceId = sdkItem.getString("DistributeId");
			sdkUrl = sdkItem.getString("Url");
			
		}catch (JSONException e) {
			e.printStackTrace();
		}
		
		WydStatistics.init(m_activity, productId,
				channelId, deviceId,  sdkUrl);
	}

	public void callback(String methodName, String params) {
		// Passes the stored native address, so the call is routed to the object this instance was
		// created for.
		callbackByMethodName(m_cppObjectAddr, methodName, params);

	}

	@Override
	public void startLevel(String jsonParams) {
		// 关卡开始

	}

	@Override
	public void failLevel(String jsonParams) {
		// 关卡失败

	}

	@Override
	public void finishLevel(String jsonParams) {
		// 关卡结束
		try {
			JSONObject jsonobj = new JSONObject(jsonParams);
			// A report is sent only when "id" is present; otherwise the call has no effect.
			if (jsonobj.has("id")) {
				WydStatistics.maxLevel(jsonobj.getString("id"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void pay(String jsonParams) {
		// 支付
		Log.i(TAG, "pay");
		try {
			String item = "";
			String price = "";
			String money = "";
			JSONObject jsonobj = new JSONObject(jsonParams);
			// A missing key leaves its field as an empty string instead of failing, so
			// {"item":"a"} reports item "a" with an empty price and money.
			if (jsonobj.has("money")) {
				money = jsonobj.getString("money");
			}
			if (jsonobj.has("item")) {
				item = jsonobj.getString("item");
			}
			if (jsonobj.has("price")) {
				price = jsonobj.getString("price");
			}
			Log.i("money = ", money);
			Log.i("itemid = ", item);
			Log.i("price = ", price);
			// The money value is passed as the payment result argument of WydStatistics.pay.
			WydStatistics.pay(item, price, money);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void buy(String jsonParams) {
		// 购买
		Log.i(TAG, "buy");
		try {
			String item = "";
			String price = "";
			String money = "";
			JSONObject jsonobj = new JSONObject(jsonParams);
			if (jsonobj.has("money")) {
				money = jsonobj.getString("money");
			}
			if (jsonobj.has("item")) {
				item = jsonobj.getString("item");
			}
			if (jsonobj.has("price")) {
				price = jsonobj.getString("price");
			}
			// Uses the same field mapping as pay, but this catch takes every exception, not only
			// JSON errors.
			WydStatistics.buy(item, price, money);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void use(String jsonParams) {
		Log.i(TAG, "use");
		// 游戏中钱使用
	}

	@Override
	public void active(String jsonParams) {
		// 激活
		WydStatistics.avaliableUser(jsonParams);

	}

	public void getUIConf(String jsonParams) {
		// jsonParams is not used. Only this instance is passed on.
		WydStatistics.getUIConf(this);

	}

	@Override
	public String getVersion() {
		return null;
	}

	@Override
	public void otherMethod(String jsonParams) {

	}

	@Override
	public void onEvent(String jsonParams) {
		Log.i(TAG, "onEvent");

	}

}
