package wyd.adapter;

import android.app.Activity;

import wyd.android.utils.WZRunnableUtils;

/**
 * Base of the Java objects that the native game creates; m_cppObjectAddr is the address of the
 * game's own object, which every callback carries back.
 */
public abstract class WydExtenderBase {

	/**
	 * Static, so one activity is shared by every extender. It stays null until setActivity runs.
	 */
	protected static Activity m_activity = null;
	protected long m_cppObjectAddr;

	public WydExtenderBase(long cppObjectAddr) {
		m_cppObjectAddr = cppObjectAddr;
	}

	public static void setActivity(Activity activity) {
		m_activity = activity;
	}

	public static Activity getActivity() {
		return m_activity;
	}

	public void runOnGLThread(Runnable runnable) {
		WZRunnableUtils.runOnGLThread(runnable);
	}

	/**
	 * Pass m_cppObjectAddr back unchanged so the callback reaches the object that created this
	 * one.
	 */
	public native void callbackByMethodName(long cppObjectAddr, String methodName, String params);

	public abstract String getVersion();
}
