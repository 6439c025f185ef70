/*
 * Main-thread dispatcher that routes string messages, by what code, to an account or a purchase
 * implementation, and splits one JSON config into their separate initSDK strings. Codes 0, 9, 10
 * and 12 go to the account, 11 and 13 to the purchase; ASynPassport posts these codes.
 */
package com.privelix.handler;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.privelix.passport.IWYDAccount;
import com.privelix.passport.IWYDPurchase;

import org.json.JSONException;
import org.json.JSONObject;

public class PPHandler extends Handler {
	private IWYDAccount passport;
	private IWYDPurchase purchase;

	public PPHandler(IWYDAccount passport, IWYDPurchase purchase) {
		this.passport = passport;
		this.purchase = purchase;
	}
	@Override
	public void handleMessage(Message msg) {
		Log.e("handleMessage", "msg.what:" + msg.what);
		// toString runs before the switch, so msg.obj must be non-null for every code.
		String content = msg.obj.toString();
		switch (msg.what) {
		case 0:
			this.passport.login(content);
			break;
		case 9:
			this.passport.enterPlatform(content);
			break;
		case 10:
			this.passport.appUpdate(content);
			break;
		case 11:
			this.purchase.startPurchase(content);
			break;
		case 12:
			this.passport.others(content);
			break;
		case 13:
			this.purchase.others(content);
			break;
		// Any other code only shows msg.obj as a toast, so it must be a String.
		default:
			// The toast takes its Context from the account object, so this path needs passport to
			// be non-null.
			Toast.makeText(this.passport.getContext(), (String)msg.obj, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * content must be non-null because length() is called on it.
	 */
	public void initSDK(String content) {
		String passportInfo = "";
		String purchaseInfo = "";
		// Empty content skips parsing, and both are then initialized with an empty string.
		if(content.length() > 0) {
			try {
				JSONObject jobject = new JSONObject(content);
				if (jobject.has("Passport")) {
					passportInfo = jobject.getJSONObject("Passport").toString();
				}
				if (jobject.has("Purchase")) {
					purchaseInfo = jobject.getJSONObject("Purchase").toString();
				}
			} catch (JSONException e) {
				// Parts read before the failure are kept; if Passport parses but Purchase is not
				// an object, passportInfo holds Passport's JSON and purchaseInfo stays empty.
				Log.e("PPHandler initSDK", e.getMessage(), e);	
			}
		}
		// Each side is initialized only if present, so a handler with one null side still
		// initializes the other.
		if(passport!=null) {
			this.passport.initSDK(passportInfo);
		}
		if(purchase!=null) {
			this.purchase.initSDK(purchaseInfo);
		}
		
	}
}
