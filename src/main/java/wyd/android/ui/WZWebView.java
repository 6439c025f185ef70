/*
 * Holds static state for a web view overlay driven from native code, which receives load, click,
 * failure and close events through the native methods. setActivity must run first, because it
 * creates the layouts and the handler. closeWebView and setVisible post messages to that handler.
 * removeWebView and removeCloseButton detach their views and release them. setScalesPageToFit
 * stores a flag and applies it to any current web view.
 */
package wyd.android.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import java.util.Timer;

public class WZWebView implements View.OnClickListener

{
	private static final int MSG_LOAD_URL = 1;
	private static final int MSG_LOAD_DATA = 2;
	private static final int MSG_ADD_TO_ACTIVITY = 3;
	private static final int MSG_CLOSE = 4;
	private static final int MSG_VISIBLE = 5;
	/**
	 * Two minutes: 2 × 60 × 1000 = 120000 ms.
	 */
	private static final int TIME_OUT_MS = 2* 60 * 1000;
	
	private static Activity m_activity = null ;
	private static Handler m_handler = null ;  
	private static boolean m_pageIsFit = false;
	
	private static String m_closeImage = null;
	
	private static RelativeLayout rl = null;
	private static RelativeLayout.LayoutParams lp0 = null;

    private static RelativeLayout rl_two = null;
    private static WebView m_webView = null;
    private static int m_closeBtnWidth;
    private static int m_closeBtnHeight;
    
    private static String m_urlParam = null;
	private static FrameLayout.LayoutParams m_layoutParams  = null;
	private static ImageButton m_closeButton = null;
	private static Timer m_timer = null;
	
	
	 public  native static void didFinishLoadWeb();
	 public  native static void didClickWebView();
	 public  native static void didFailLoadWebWithErrorMessage(String msg);
	 public  native static void didCloseWebView();
	    
	/**
	 * Each call resets the page-fit flag and replaces both layouts and the handler. The handler
	 * binds to the calling thread's looper, so this belongs on the UI thread, and it only logs the
	 * messages it receives.
	 */
	public static void setActivity(Activity activity)
    {
    	m_activity = activity;
    	m_pageIsFit = false;
		rl_two = new RelativeLayout(m_activity);
		rl = new RelativeLayout(m_activity);
		
    	 m_handler = new Handler() {
             @Override
             public void handleMessage(Message msg) { 
            	System.out.println("handleMessage in WZWebView " + msg);     
             }
    	 };
    }
	
	private static void initFrameLayout(int x, int y, int width, int height, int cancel_w, int cancel_h) {
	}
	
	private  static String getFileContent(String path) {
		System.out.println("getFileContent in WZWebView " );
		return "abs";
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private static void initWebView() {		
	}

	
	private static void initCloseButton(String cancel_image) 
	{
	}
	
	/**
	 * Only a view that has a parent is removed and destroyed; one that was never attached keeps
	 * its reference. destroy runs only after removeView, once the view has left the hierarchy.
	 */
	private static void removeWebView() {
		if (m_webView != null) {
			ViewGroup parent = (ViewGroup)m_webView.getParent();
			if (parent != null) {

				parent.removeView(m_webView);
				m_webView.clearView();
				m_webView.destroy();
				m_webView = null;
			}
		}
	}
	
	/**
	 * As with the web view, a button without a parent is left as it is and still referenced.
	 */
	private static void removeCloseButton() {
		if (m_closeButton != null) {
			ViewGroup parent = (ViewGroup) m_closeButton.getParent();
			if (parent != null) {
				parent.removeView(m_closeButton);
				m_closeButton.destroyDrawingCache();
				m_closeButton = null;
			}
		}
	}
	
	public static void openWebWithLocalFile(
			int posx, int posy,
			int width, int height,
			String filePath, String cancelButtonImg,
			String bajau,
			int bajau_nWidth, int bajau_nHeight)
	{
		System.out.print("java: openWebWithLocalFile \n");
		System.out.printf("java: filename=%s \n", filePath);
	}
	
	public static void openWebWithNetUrl(
			int x, int y,		
			int width, int height,		
			String url, String cancelButtonImg,	 			
			String bajau,		
			int bajau_nWidth, int bajau_nHeight)		
	{		
		System.out.print("java: openWebWithNetUrl \n");		
		System.out.printf("java: url=%s \n", url);
		System.out.printf("=====java: width=%d \n", bajau_nWidth);
		System.out.printf("=====java: heith=%d \n", bajau_nHeight);
	}
	
	/**
	 * m_handler is null until setActivity runs, so calling this earlier throws
	 * NullPointerException.
	 */
	public static void closeWebView() {
		System.out.print("java: closeWebView \n");
		Message msg = new Message();
		msg.what = MSG_CLOSE;
		m_handler.sendMessage(msg);
	}

	public static void setVisible(boolean visible) {
		System.out.print("java: setVisible \n");
		Message msg = new Message();
		msg.what = MSG_VISIBLE;
		// The boolean is autoboxed to a Boolean for msg.obj.
		msg.obj = visible;
		m_handler.sendMessage(msg);
	}
	
	
	public static void setScalesPageToFit(boolean value) {
		
		// The flag is kept even when no web view exists; when one does, overview mode and the wide
		// viewport are both switched to match it.
		m_pageIsFit = value;
		if (m_webView != null) {
			m_webView.getSettings().setLoadWithOverviewMode(m_pageIsFit);
			m_webView.getSettings().setUseWideViewPort(m_pageIsFit);
		}
	}
	
	  @Override
	public void onClick(View v) 
	{
		Log.i("======" , "new click");
	}
	
}
