package wyd.android.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import wyd.android.utils.WYDWebViewUtil;

/**
 * The static fields are shared by every caller, and the native callbacks are implemented in native
 * code.
 */
public class WYDWebView {
	private static final int MSG_LOAD_URL = 1;
	private static final int MSG_LOAD_DATA = 2;
	private static final int MSG_ADD_TO_ACTIVITY = 3;
	private static final int MSG_CLOSE = 4;
	private static final int MSG_VISIBLE = 5;	
	private static WYDWebViewUtil weiboDialog = null;

	private static Activity m_activity = null;
	private static Handler m_handler = null;
	public native static void didFinishLoadWeb();
	public native static void didFailLoadWebWithErrorMessage(String msg);
	public native static void didCloseWebView();

	public static void setActivity(Activity activity) {
		m_activity = activity;
		System.out.println("setActivity in WYDWebView");
		// Bound to the calling thread's looper, so call this on the UI thread; messages are only
		// logged.
		m_handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				System.out.println("handleMessage in WYDWebView " + msg);
			}
		};
	}

	public static void openWebWithLocalFile(int x,
			int y, int width, int height, String filename, String filetype) {
		System.out.print("java: openWebWithLocalFile \n");
		System.out.printf("java: filename=%s \n", filename);
	}

	public static void openWebWithNetUrl(int x, int y,
			int width, int height, String url, String cancelButtonImg) {
		System.out.print("java: openWebWithNetUrl \n");
		System.out.printf("java: url=%s \n", url);
	}

	/**
	 * setActivity must run first, because it creates the handler this call posts to.
	 */
	public static void closeWebView() {

		System.out.print("java: closeWebView \n");
		Message msg = new Message();
		msg.what = MSG_CLOSE;
		m_handler.sendMessage(msg);
	}
	
	
	/**
	 * The boolean is autoboxed into msg.obj; this shares the handler precondition of closeWebView.
	 */
	public static void setVisible(boolean visible) {
		System.out.print("java: setVisible \n");
		Message msg = new Message();
		msg.what = MSG_VISIBLE;
		msg.obj = visible;
		m_handler.sendMessage(msg);
	}

}
