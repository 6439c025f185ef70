/*
 * Singleton that forwards account, login and purchase results to native code: each callback passes
 * its string and the stored delegate handle to a matching static native method. The handle starts
 * at 0, and every forwarding method skips the native call while it is 0, so results arriving
 * before setDelegate are dropped; only onLoginSuccess logs them. The Java "Faill" callbacks map to
 * native "Fail" methods, and login results map to natives named "Logon".
 */
package com.privelix.delegate;

import android.annotation.SuppressLint;
import android.util.Log;

public class PassportDelegate 
	implements IPassportDelegate 
{
	/**
	 * Handle passed back to native code on every call; 0 means none is set. It is a long, but
	 * setDelegate takes an int, so it only ever holds int values.
	 */
	private long delegate = 0L;
	private static PassportDelegate passportDelegate = null; 
	/**
	 * The first call creates the object; later calls return that same object.
	 */
	public static IPassportDelegate getPassportDelegate() {
		if (passportDelegate == null) {
			passportDelegate = new PassportDelegate();
		} 
		return passportDelegate;
	}
	@Override
	public void onBindEMailFaill(String result) {
		// Same guard as every callback below: with no handle, the result string is discarded.
		if (delegate != 0) {
			nativeOnBindEMailFail(result, delegate);
		}
	}
	@Override
	public void onBindEMailSuccess(String info) {
		if (delegate != 0) {
			nativeOnBindEMailSuccess(info, delegate);
		}
	}
	
	/**
	 * The natives are static and receive the handle explicitly instead of reading it from an
	 * instance.
	 */
	private native static void nativeOnBindEMailFail(String result, long delegate);
	private native static void nativeOnBindEMailSuccess(String result, long delegate);

	@Override
	public void onChangePasswordFaill(String result) {
		if (delegate != 0) {
			nativeOnChangePasswordFail(result, delegate);
		}
	}
	@Override
	public void onChangePasswordSuccess(String info) {
		if (delegate != 0) {
			nativeOnChangePasswordSuccess(info, delegate);
		}
	}

	private native static void nativeOnChangePasswordFail(String result, long delegate);
	private native static void nativeOnChangePasswordSuccess(String result, long delegate);
	
	@Override
	public void onCheck(String result) {
		if (delegate != 0) {
			nativeOnCheck(result, delegate);
		}
	}

	/**
	 * onCheck is the only callback without a success or failure pair.
	 */
	private native static void nativeOnCheck(String result, long delegate);
	
	@Override
	public void onCheckResponeFaill(String info) {
		if (delegate != 0) {
			nativeOnCheckResponeFail(info, delegate);
		}
	}
	
	@Override
	public void onCheckResponeSuccess(String result) {
		if (delegate != 0) {
			nativeOnCheckResponeSuccess(result, delegate);
		}
	}
	
	private native static void nativeOnCheckResponeFail(String result, long delegate);
	private native static void nativeOnCheckResponeSuccess(String result, long delegate);
	
	@Override
	public void onCompleteTransaction(String result) {										// 支付回调
		if (delegate != 0) {
			nativeOnCompleteTransaction(result, delegate);
		}
	}
	
	private native static void nativeOnCompleteTransaction(String result, long delegate);
	
	@Override
	public void onLoginFail(String info) {
		if (delegate != 0) {
			nativeOnLogonFail(info, delegate);
		}
	}

	/**
	 * The only callback that logs, both when it forwards and when it drops the result.
	 */
	@SuppressLint("DefaultLocale")
	@Override
	public void onLoginSuccess(final String result) {
		if(delegate != 0) {
			// %d accepts the long handle; a handle of 42 logs "OnLogonSuccess(42)..." followed by
			// the result text.
			Log.i("UserLogon", String.format("OnLogonSuccess(%d)...%s", delegate, result));
			nativeOnLogonSuccess(result, delegate);
		} else {
			Log.i("UserLogon", "OnLogonSuccess delegate=null" + result);
		}
	}
	private native static void nativeOnLogonFail(String result, long delegate);
	private native static void nativeOnLogonSuccess(String result, long delegate);
	
	@Override
	public void onLogoutFaill(String result) {
		if (delegate != 0) {
			nativeOnLogoutFail(result, delegate);
		}
	}
	
	@Override
	public void onLogoutSuccess(String result) {
		if (delegate != 0) {
			nativeOnLogoutSuccess(result, delegate);
		}
	}
	
	private native static void nativeOnLogoutFail(String result, long delegate);
	private native static void nativeOnLogoutSuccess(String result, long delegate);
	/**
	 * Cancellation and failure reach different natives, so native code can tell them apart.
	 */
	@Override
	public void onProductPurchaseCancel(String result) {
		if (delegate != 0) {
			nativeOnProductPurchaseCancel(result, delegate);
		}
	}

	@Override
	public void onProductPurchaseFailed(String result) {
		if (delegate != 0) {
			nativeOnProductPurchaseFailed(result, delegate);
		}
	}

	private native static void nativeOnProductPurchaseFailed(String result, long delegate);
	private native static void nativeOnProductPurchaseCancel(String result, long delegate);
	
	@Override
	public void onRegisterFaill(String result) {
		if (delegate != 0) {
			nativeOnRegisterFail(result, delegate);
		}
	}
	@Override
	public void onRegisterSuccess(String result) {
		if (delegate != 0) {
			nativeOnRegisterSuccess(result, delegate);
		}
	}
	private native static void nativeOnRegisterFail(String result, long delegate);
	private native static void nativeOnRegisterSuccess(String result, long delegate);
	
	@Override
	public void onReloginFaill(String result) {
		if (delegate != 0) {
			nativeOnReloginFail(result, delegate);
		}
	}

	@Override
	public void onReloginSuccess(String result) {
		if (delegate != 0) {
			nativeOnReloginSuccess(result, delegate);
		}
	}

	private native static void nativeOnReloginFail(String result, long delegate);
	private native static void nativeOnReloginSuccess(String result, long delegate);

	
	@Override
	public void onRetrievePasswordFaill(String result) {
		if (delegate != 0) {
			nativeOnRetrievePasswordFail(result, delegate);
		}
	}
	@Override
	public void onRetrievePasswordSuccess(String result) {
		if (delegate != 0) {
			nativeOnRetrievePasswordSuccess(result, delegate);
		}
	}
	private native static void nativeOnRetrievePasswordFail(String result, long delegate);
	private native static void nativeOnRetrievePasswordSuccess(String result, long delegate);
	
	/**
	 * Passing 0 detaches the native side, and all later results are dropped until a non-zero value
	 * is set.
	 */
	@Override
	public void setDelegate(int d) {
		delegate = d;
	}
}
