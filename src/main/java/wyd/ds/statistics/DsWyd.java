package wyd.ds.statistics;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import wyd.adapter.WydExtenderBase;

public class DsWyd extends WydExtenderBase implements
		WydStatisticsInterface {

	private static final String TAG = "DsWyd";
	

	public DsWyd(long paramLong) {
		super(paramLong);
	}
	

	@Override
	public void initSDK(String paramString) {
		
		// These stay null if parsing fails before they are read, and they are still passed to
		// init. If parsing fails partway, the keys read before the failing one keep their values.
		String productId = null;
		String channelId = null;
		String deviceId = null;
		String sdkUrl = null;
		Log.v(TAG, "inisdk");
		
		try {
			JSONObject jsonobj = new JSONObject(paramString);
			// All four keys must exist under "SDKInitConfig". getString throws on the first
			// missing one.
			JSONObject Sdkitem = jsonobj.getJSONObject("SDKInitConfig");
			productId = Sdkitem.getString("AppId");
			channelId = Sdkitem.getString("ChannelId");
			deviceId = Sdkitem.getString("DistributeId");
			sdkUrl = Sdkitem.getString("Url");
			
		}catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Runs even after a JSON error, so statistics are always initialised, possibly with null
		// fields.
		WydStatistics.init(m_activity, productId,
				channelId, deviceId,  sdkUrl);
	}

	public void callback(String arg, String arg1) {
		// Forwards both arguments together with this object's m_cppObjectAddr.
		callbackByMethodName(m_cppObjectAddr, arg, arg1);

	}

	@Override
	public void startLevel(String arg) {
		// 关卡开始

	}

	@Override
	public void failLevel(String arg) {
		// 关卡失败

	}

	@Override
	public void finishLevel(String paramString) {
		// 关卡结束
		try {
			String str = "";
			JSONObject jsonobj = new JSONObject(paramString);
			// A level is reported only when "id" is present. Input without it is silently ignored.
			if (jsonobj.has("id")) {
				str = jsonobj.getString("id");
				WydStatistics.maxLevel(str);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void pay(String paramString) {
		// 支付
		Log.i(TAG, "pay");
		try {
			String item = "";
			String price = "";
			String money = "";
			// Missing keys are sent as empty strings, not omitted. For example, {"item":"a"} sends
			// item "a", price "", money "".
			JSONObject jsonobj = new JSONObject(paramString);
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
			WydStatistics.pay(item, price, money);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void buy(String paramString) {
		// 购买
		Log.i(TAG, "buy");
		try {
			String item = "";
			String price = "";
			String money = "";
			JSONObject jsonobj = new JSONObject(paramString);
			if (jsonobj.has("money")) {
				money = jsonobj.getString("money");
			}
			if (jsonobj.has("item")) {
				item = jsonobj.getString("item");
			}
			if (jsonobj.has("price")) {
				price = jsonobj.getString("price");
			}
			WydStatistics.buy(item, price, money);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void use(String paramString) {
		Log.i(TAG, "use");
		// 游戏中钱使用
	}

	@Override
	public void active(String arg) {
		// 激活
		WydStatistics.avaliableUser(arg);

	}

	public void getUIConf(String arg) {
		// arg is not used. Only this instance is passed on.
		WydStatistics.getUIConf(this);

	}

	@Override
	public String getVersion() {
		return null;
	}

	@Override
	public void otherMethod(String arg) {

	}

	@Override
	public void onEvent(String paramString) {
		Log.i(TAG, "onEvent");

	}

}
