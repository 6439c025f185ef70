/*
 * Stores payment and purchase records in two SharedPreferences files, one per record type, with
 * each record under a new random key. getInstance must be called with an Activity before any other
 * method, because it opens both files. Later calls reuse them and ignore their argument. Type
 * values other than PAY or BUY are ignored by every method.
 */
package wyd.ds.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.UUID;

public class PayRecordsCache {

	private static PayRecordsCache instance = null;

	private static Activity m_activity;

	private static SharedPreferences sp_pay;
	private static SharedPreferences sp_buy;

	public static final int PAY = 1;
	public static final int BUY = 2;

	private PayRecordsCache() {
	}

	public void deleteAllByType(int type) {
		if (type == PAY) {
			SharedPreferences.Editor editor = sp_pay.edit();
			editor.clear();
			// commit writes the change synchronously before returning.
			editor.commit();
		} else if (type == BUY) {
			SharedPreferences.Editor editor = sp_buy.edit();
			editor.clear();
			editor.commit();
		}
	}

	@SuppressWarnings("rawtypes")
	public Map getAllRecordsByType(int type) {
		Map map = null;
		if (type == PAY) {
			map = sp_pay.getAll();
		} else if (type == BUY) {
			map = sp_buy.getAll();
		}
		return map;

	}

	@SuppressWarnings("static-access")
	public static PayRecordsCache getInstance(Activity activity) {
		if (instance == null) {
			m_activity = activity;
			instance = new PayRecordsCache();

			sp_pay = m_activity.getSharedPreferences("payRecords",
					Context.MODE_APPEND);
			sp_buy = m_activity.getSharedPreferences("buyRecords",
					Context.MODE_APPEND);

		}
		return instance;
	}

	/**
	 * Each call adds a new entry keyed by the type prefix plus a random UUID, for example "pay"
	 * followed by a UUID string, so identical values are kept as separate records.
	 */
	public void put(int type, String value) {
		if (type == PAY) {
			SharedPreferences.Editor editor = sp_pay.edit();
			editor.putString("pay"
					+ UUID.randomUUID().toString(), value);
			editor.commit();
		} else if (type == BUY) {
			SharedPreferences.Editor editor = sp_buy.edit();
			editor.putString("buy"
					+ UUID.randomUUID().toString(), value);
			editor.commit();
		}
	}

}
