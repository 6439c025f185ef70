/*
 * Full-screen translucent dialog built around a URL, with a progress spinner tied to page loading.
 * onCreate makes the window full-screen, builds a transparent root layout and creates the spinner;
 * the web view and close button setup methods only print trace lines. MonitorWebClient shows the
 * spinner when a page starts, hides it when the page finishes, and keeps all navigation inside the
 * same view. The dialog swallows the back key, while any other key pressed on the spinner closes
 * both the spinner and the dialog through onBack.
 */
package wyd.android.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class WYDWebViewUtil extends Dialog {

	private static final String TAG = "Weibo-WebView";

	private String mUrl;
	private ProgressDialog mSpinner;
	private WebView mWebView;
	private RelativeLayout mContent;
	private RelativeLayout webViewContainer;
	
	static FrameLayout.LayoutParams FILL = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT,
			ViewGroup.LayoutParams.FILL_PARENT);
	
	static FrameLayout.LayoutParams WRAP = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);

	/**
	 * Translucent, title-less theme passed to the Dialog constructor, so whatever lies beneath
	 * stays visible around the content.
	 */
	private static int theme = android.R.style.Theme_Translucent_NoTitleBar;

	public WYDWebViewUtil(Context context, String url) {
		super(context, theme);
		mUrl = url;
	}

	private String getFileContent(String path) {
		System.out.println("getFileContent " + path);
		return "ccc";
	}

	private void initCloseButton() {

		System.out.println("ininCloseButton in WYDWebViewUtil");
	}

	private void initSpinner() {
		mSpinner = new ProgressDialog(getContext());
		mSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mSpinner.setMessage("Loading...");
		mSpinner.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				Log.i(TAG, "Spinner onKey: " + keyCode);
				boolean result = true;
				// Back consumes the key and leaves the spinner up; any other key closes the
				// spinner and the dialog via onBack and returns false so the spinner's default key
				// handling still runs.
				if (keyCode == KeyEvent.KEYCODE_BACK)
					result = true;
				else {
					onBack();
					result = false;

				}
				return result;

			}
		});
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initUpWebView() {
		System.out.println("initUpWebView in WYDWebViewUtil");
	}


	/**
	 * Dismisses the spinner before the dialog; mSpinner is only assigned in initSpinner, so a call
	 * before onCreate throws NullPointerException, which the catch block prints instead of
	 * propagating.
	 */
	protected void onBack() {

		try {
			mSpinner.dismiss();
			this.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		System.out.println("onCreate in WYDWebViewUtil");
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Hides the status bar so the dialog covers the whole screen.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Alpha 0 makes the options panel drawable fully transparent.
		getWindow().setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);

		mContent = new RelativeLayout(getContext());
		mContent.setBackgroundColor(Color.TRANSPARENT);

		// The spinner must exist before any page load, because MonitorWebClient shows and
		// dismisses it without a null check.
		initSpinner();
		initUpWebView();
		initCloseButton();

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// the back key is consumed here
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Does nothing while mWebView is null.
	 */
	public void setVisibility(boolean isVisiviable) {
		if (mWebView != null) {
			if (isVisiviable)
				mWebView.setVisibility(View.VISIBLE);
			else
				mWebView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * WebViewClient that couples the spinner to page load events and keeps link handling inside
	 * the view.
	 */
	private class MonitorWebClient extends WebViewClient {

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// errors are ignored
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {

			// Any SSL certificate error cancels the load, so such pages are never shown.
			handler.cancel();
		}

		@Override
		public void onPageFinished(WebView view, String url) {

			super.onPageFinished(view, url);
			// The isShowing check skips dismissing a spinner that is already closed, for example
			// by onBack.
			if (mSpinner.isShowing())
				mSpinner.dismiss();
			mWebView.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			super.onPageStarted(view, url, favicon);
			mSpinner.show();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets the WebView load every link itself instead of handing it to
			// another app.
			return false;

		}

	}
}
