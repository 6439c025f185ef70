/*
 * Bridges location control and results between Java and native code. stopLocation and isRunning
 * forward to the LocationAndroid singleton. callbackOnGLThread wraps a result code and message in
 * WZCallbackRunnable and queues it on the Cocos2d-x GL thread, where one of two native callbacks
 * receives it. setActivity must first be given a Cocos2dxActivity, or results are dropped.
 */
package wyd.android.ui;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

import wyd.android.location.LocationAndroid;

public class WZLocation {
	private static final String TAG="WZLocation";
	private static final int	RESULT_FALSE = 0;
	private static final int	RESULT_TRUE = 1;

	private static Activity m_activity = null;
	private static Handler m_handler = null;

	/*
	 * 定位
	 */
	public static void getlocation(double degreesToRadians,
								   double beta) {
		System.out
		.println("getlocation in WZLocation" );
		
	}
	
	public static void stopLocation() {
		LocationAndroid.getInstance().stopListener();
	}
	
	public static boolean isRunning() {
		return LocationAndroid.getInstance().isRunning();
	}	
	
	public static void getCoordinate() {
			
	}
	
	public static void setActivity(Activity activity) {
		m_activity = activity;
	}

	private native static void onDidFinish(int result);
	private native static void onDidFinishWithMessage(int result, String msg);
	
    /**
     * Carries one result to the GL thread. A null or empty message selects onDidFinish, and any
     * other message selects onDidFinishWithMessage; for example, (RESULT_TRUE, "") calls
     * onDidFinish(1).
     */
    private static class WZCallbackRunnable implements Runnable {
		private int m_result = RESULT_FALSE;
		private String m_message = null;

		public WZCallbackRunnable(int result, String msg) {
			m_result = result;
			m_message = msg;
		}

		@Override
		public void run() {
			if (m_message == null || m_message.length() <= 0) {
				onDidFinish(m_result);
			} else {
				onDidFinishWithMessage(m_result, m_message);
			}
		}
	}
    
	private static void callbackOnGLThread(int result, String msg) {
      // The instanceof test also rejects a null activity; in either case no runnable is queued.
      if ((m_activity != null) && (m_activity instanceof Cocos2dxActivity)) {
    	  Cocos2dxActivity act  = (Cocos2dxActivity)m_activity;
    	  act.runOnGLThread(new WZCallbackRunnable(result, msg));
      }
	}    
	
    private static final void printLog(String msg) {
        if (msg.length() > 0) {
            
            Log.i(TAG, msg);
        }
    }     
}
