package wyd.jsct;

import android.app.Activity;

/**
 * A pay request that a linker prepares with initJsctPay before it runs.
 */
public abstract class WydJsctPayRunnable implements Runnable {

	/**
	 * Run takes no arguments, so everything the pay request needs is handed over here first.
	 */
	public abstract void initJsctPay(String lArg, Activity pActivity, JsctLinker pJsctLinker, int bIsDebug);
}
