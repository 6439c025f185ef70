/*
 * Static access to SIM and network details through a TelephonyManager fetched when setActivity
 * runs, plus an operator code that callers set and read. Until setActivity has run, each telephony
 * getter returns an empty string, or 0 for the SIM state. checkOperator, getMMIapChannel,
 * isAirplaneMode, isCanSendSMS and getResFileContent return fixed values that do not depend on the
 * device.
 */
package wyd.android.utils;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

public class WZChannelUtils {

	private static Activity m_activity = null;
	private static TelephonyManager m_telephonyManager = null;
	
	/**
	 * Operator codes; m_operator starts as UNKNOWN, and setOperator stores any int without
	 * checking it against these.
	 */
	public final static int SIM_OPERATOR_UNKNOWN = 0;
	public final static int SIM_OPERATOR_TELECOM = 1;
	public final static int SIM_OPERATOR_MOBLIE = 2;
	public final static int SIM_OPERATOR_UNICOM = 3;
	
	private static int m_operator = SIM_OPERATOR_UNKNOWN;

	public static int checkOperator() {
		return SIM_OPERATOR_TELECOM;
	}

	public static String getLine1Number() {
		return (null == m_telephonyManager)? "" : m_telephonyManager.getLine1Number();
	}

	public static String getMMIapChannel() {
		return "10000";
	}
	
	public static String getNetworkOperator() {
		return (null == m_telephonyManager)? "" : m_telephonyManager.getNetworkOperator();
	}
	
	public static int getOperator() {
		return m_operator;
	}

	public static String getResFileContent(String fileName, Context context) {
		return "";
	}

	public static String getSimSerialNumber() {
		return (null == m_telephonyManager)? "" : m_telephonyManager.getSimSerialNumber();
	}
	
	public static int getSimState() {
		return (null == m_telephonyManager)? 0 : m_telephonyManager.getSimState();
	}

	public static String getSubscriberId() {
		return (null == m_telephonyManager)? "" : m_telephonyManager.getSubscriberId();
	}
	
	private static void initTelephonyManager() {
		// Reads m_activity, which setActivity assigns just before calling this, so passing null to
		// setActivity throws NullPointerException here.
		m_telephonyManager = (TelephonyManager)m_activity.getSystemService(Context.TELEPHONY_SERVICE);
	}
	

	public static boolean isAirplaneMode() {
		return false;
	}

	public static boolean isCanSendSMS() {

		return true;
	}
	
	public static void setActivity(Activity activity) {
		m_activity = activity;
		initTelephonyManager();
	}

	public static void setOperator(int operator) {
		m_operator = operator;
	}
}
