/*
 * Static entry points that wrap a string in a Message with a fixed what code and post it to the
 * PPHandler given to initSDK, so the work runs on that handler's thread. The codes match
 * PPHandler's switch: 0 login, 9 enterPlatform, 10 appUpdate, 11 startPurchase, 12 account others,
 * 13 purchase others. initSDK must come first, since each sender dereferences handler. UID,
 * isLogon and delegate are plain public statics written from outside.
 */
package com.privelix.passport;

import android.os.Message;
import android.util.Log;

import com.privelix.delegate.IPassportDelegate;
import com.privelix.handler.PPHandler;

public class ASynPassport 
{
	/**
	 * Shared by all senders; each send replaces it with a fresh Message from the pool, and once
	 * sent the message queue owns it.
	 */
	private static Message message;
	private static PPHandler handler;

	public static IPassportDelegate delegate = null;
	public static String UID = "";
	/**
	 * Nothing here sets this to true; only code outside this class can change it.
	 */
	public static boolean isLogon = false;
	
	public static void accountOthers(String content) {
		Log.e( "JF" , "ASynStartPurchase" );
		ASynPassport.message = Message.obtain();
		ASynPassport.message.obj = content;
		ASynPassport.message.what = 12;
		ASynPassport.handler.sendMessage(ASynPassport.message);
	}
	
	public static void appUpdate(String content) {
		Log.e( "JF" , "ASynAppUpdate" );
		ASynPassport.message = Message.obtain();
		ASynPassport.message.obj = content;
		ASynPassport.message.what = 10;
		ASynPassport.handler.sendMessage(ASynPassport.message);
	}
	
	public static void enterPlatform(String content) {
		Log.e( "JF" , "ASynEnterPlatform" );
		ASynPassport.message = Message.obtain();
		ASynPassport.message.obj = content;
		ASynPassport.message.what = 9;
		ASynPassport.handler.sendMessage(ASynPassport.message);
	}
	
	public static String getLoginUin() {
		return UID;
	}
	
	/**
	 * Only stores the handler; the per-implementation JSON setup is done by PPHandler.initSDK.
	 */
	public static void initSDK(PPHandler handler) {
		ASynPassport.handler = handler;
	}
	
	public static boolean isLogon() {
		return isLogon;
	}
	
	/**
	 * Always returns true once the message is queued; the actual login result arrives later
	 * through the handler.
	 */
	public static boolean login(String content) {
		Log.e( "JF" , "ASynLogon" );
		ASynPassport.message = Message.obtain();
		ASynPassport.message.obj = content;
		ASynPassport.message.what = 0;
		ASynPassport.handler.sendMessage(ASynPassport.message);
		return true;
	}
	
	public static void purchaseOthers(String content) {
		Log.e("JF", "ASynStartPurchase");
		ASynPassport.message = Message.obtain();
		ASynPassport.message.obj = content;
		ASynPassport.message.what = 13;
		ASynPassport.handler.sendMessage(ASynPassport.message);
	}
	
	public static void setDelegate(IPassportDelegate ip) {
		delegate = ip;
	}
	
	public static void setUid(String uid) {
		UID = uid;
	}
	
	public static void startPurchase(String content) {
		Log.e( "JF" , "ASynStartPurchase" );
		ASynPassport.message = Message.obtain();
		ASynPassport.message.obj = content;
		ASynPassport.message.what = 11;
		ASynPassport.handler.sendMessage(ASynPassport.message);
	}
	
}
