/*
 * Concrete linker whose initSDK registers a DelegateEgame with WydDelegateManager and builds a pay
 * runnable up front, so JsctPay finds one on the first request.
 */
package wyd.jsct.egame;

import android.util.Log;

import wyd.adapter.WydDelegateManager;
import wyd.jsct.JsctLinker;

public class JsctEGame extends JsctLinker {

	public JsctEGame(long id) {
		super(id);
	}
	
	@Override
	public void initSDK(String lArg){
		Log.i("JsctEGame", "JsctEGame  init");
		WydDelegateManager.addDelegate(new DelegateEgame());
		m_pJsctPayRunnable = new WydEGameMainThreadRunnable();
	}
	
	public void otherMethod(String lArg) {
		Log.i("JsctEGame", "otherMethod " + lArg);
		System.out.println("otherMethod in JsctEGame (more game)");
	}
	
	private static final String TAG = "JsctEGame";
	
	//注意必须添加，添加so文件名作为参数
	static {
	    // Runs once, when the class is first initialized, so the library is loaded before any
	    // JsctEGame exists.
	    System.loadLibrary("listeners");
	}
	
}
