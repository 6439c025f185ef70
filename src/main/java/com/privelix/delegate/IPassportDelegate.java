package com.privelix.delegate;

/**
 * Receives the account and purchase results of the passport SDK.
 */
public interface IPassportDelegate {
	/**
	 * Every method but setDelegate takes one String. ASynPassportTest counts these twenty by their
	 * first parameter type, so adding a String callback changes that count.
	 */
	void onBindEMailFaill(String result);
	void onBindEMailSuccess(String info);
	void onChangePasswordFaill(String result);
	void onChangePasswordSuccess(String info);
	void onCheck(String result);
	void onCheckResponeFaill(String info);
	void onCheckResponeSuccess(String result);
	void onCompleteTransaction(String result);
	void onLoginFail(String info);
	void onLoginSuccess(String result);
	void onLogoutFaill(String result);
	void onLogoutSuccess(String result);
	void onProductPurchaseCancel(String result);
	void onProductPurchaseFailed(String result);
	void onRegisterFaill(String result);
	void onRegisterSuccess(String result);
	void onReloginFaill(String result);
	void onReloginSuccess(String result);
	void onRetrievePasswordFaill(String result);
	void onRetrievePasswordSuccess(String result);
	void setDelegate(int d);
}
