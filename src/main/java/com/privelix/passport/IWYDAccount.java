/*
 * Base for account back ends driven by PPHandler: subclasses supply init, login, update and
 * platform entry, and others does nothing by default.
 */
package com.privelix.passport;

import android.content.Context;

public abstract class IWYDAccount {
	protected Context context;
	public IWYDAccount(Context activity) {
		context = activity;
	}
	
	public Context getContext() {
		return (this.context);
	}
	
	public void others(String content) {}
	public abstract void initSDK(String gameInfo);
	public abstract boolean login(String gameInfo);
	public abstract void appUpdate(String gameInfo);
	public abstract void enterPlatform(String gameInfo);
}
