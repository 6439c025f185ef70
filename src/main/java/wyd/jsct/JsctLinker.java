/*
 * Takes pay requests as JSON strings and hands the inner "AccNumber" payload to a newly built
 * WydEGameMainThreadRunnable, which initJsctPay primes and pay then runs. Failures and the network
 * answer go back through callback. callback queues a WydJsctCallBackbackRunnable on the GL thread,
 * which passes the method name and argument to callbackByMethodName along with m_cppObjectAddr.
 */
package wyd.jsct;

import android.app.Activity;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import wyd.adapter.WydExtenderBase;
import wyd.jsct.egame.WydEGameMainThreadRunnable;

public abstract class JsctLinker extends WydExtenderSP {

	protected String m_AccNumber = null;
	protected boolean m_bIsFailed = false;

	public static JsctLinker get_instance() {
		return instance;
	}

	/**
	 * JsctPay sets this to the linker that handles the latest request.
	 */
	public static JsctLinker instance;
	public WydEGameMainThreadRunnable m_pJsctPayRunnable = null;
	protected int m_bIsDebug;
	/**
	 * Read once from WydExtenderBase.getActivity() when the instance is built; every pay request
	 * passes on this same activity.
	 */
	protected Activity thisActivity = WydExtenderBase.getActivity();
	public static final String TAG = "WydJsctPay";
	public static final int SUCCESS = 0,  CANCEL = 1, FAILED = -1;
	
	public JsctLinker(long id) {
		super(id);
	}

	@Override
	public void JsctPay(String ljsonPayInfo) {
		instance = this;
		// Each request reports only its own failure.
		m_bIsFailed = false;
		System.out.println("JsctPay in JsctLinker " + ljsonPayInfo);
		try {
			JSONObject json = new JSONObject(ljsonPayInfo);
			// The value is itself JSON text that pay parses later, for example
			// {"AccNumber":"{\"payPoint\":\"TOOL6\",\"payName\":\"x\"}"}; a missing key throws
			// JSONException.
			m_AccNumber = json.getString("AccNumber");
			System.out.printf("AccNumber=%s", m_AccNumber);
			m_bIsDebug = 0;
			if (m_pJsctPayRunnable == null) {
				System.out.println("m_pJsctPayRunnable is null in JsctPay in class JsctLinker");
				this.callback("JsctPay", String.format("{\"Result\":\"%d\"}", FAILED));

			}

		System.out.println("  relleay pay ");
			
			 // Each request gets a fresh runnable, so payParams and is_repay do not carry over
			 // from an earlier request.
			 m_pJsctPayRunnable=null;
			 m_pJsctPayRunnable=new WydEGameMainThreadRunnable();
		     m_pJsctPayRunnable.initJsctPay(m_AccNumber, thisActivity, this, m_bIsDebug);
		     m_pJsctPayRunnable.pay();
		} catch (JSONException jsonexception) {
			m_bIsFailed = true;
		}
		// A missing AccNumber or malformed JSON answers the caller with -1.
		if (m_bIsFailed) {
			this.callback("JsctPay",String.format("{\"Result\":\"%d\"}", FAILED));
		}
	}

	/**
	 * The runnable keeps the arguments in its own fields until it runs on the GL thread.
	 */
	public void callback(String methodName, String realArg) {
		 this.runOnGLThread(new WydJsctCallBackbackRunnable(methodName,realArg){
			@Override
			public void run() {
				  Log.i(TAG, m_methodName);
		          Log.i(TAG, m_string);
		          callbackByMethodName(m_cppObjectAddr, m_methodName, m_string);	
		          
			}
        });	
    }
	
	@Override
	public String getVersion() {
		return "1.1.2";
	}

	@Override
	public void isNetworkConnected(String params){
		System.out.println("isNetworkConnected in JsctLinker and here must callback ");
		// Answers with the plain string "-1", not a JSON object, whatever params holds.
		this.callback("isNetworkConnected",String.format("%d",FAILED));
	}
}
