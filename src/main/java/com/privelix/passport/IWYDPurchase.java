package com.privelix.passport;

import android.content.Context;

/**
 * Base for purchase back ends driven by PPHandler; subclasses implement initSDK and startPurchase,
 * and others does nothing by default.
 */
public abstract class IWYDPurchase {
	protected Context context;
	public IWYDPurchase(Context activity) {
		context = activity;
	}
	public Context getContext() {
		return (this.context);
	}
	public void others(String content) {}
	public abstract void initSDK(String gameInfo);
	public abstract void startPurchase(String gameInfo);
}
