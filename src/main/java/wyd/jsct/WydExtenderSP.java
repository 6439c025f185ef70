/*
 * Declares the three string-argument entry points, JsctPay, initSDK and isNetworkConnected, that
 * the linker subclasses implement.
 */
package wyd.jsct;

import wyd.adapter.WydExtenderBase;

public abstract class WydExtenderSP extends WydExtenderBase {

	public WydExtenderSP(long id) {
		super(id);
	}
	
	public abstract void JsctPay(String jsonPayInfo);
	public abstract void initSDK(String params);
	public abstract void isNetworkConnected(String params);
}
