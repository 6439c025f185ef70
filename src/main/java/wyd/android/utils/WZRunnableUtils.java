/*
 * Routes runnables to the GL render thread or the UI thread, picking the first available target
 * among the view, handlers and activity registered through the setters.
 */
package wyd.android.utils;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.Log;

public class WZRunnableUtils {
	
	protected static final String TAG = "WZRunnableUtils";
	
	protected static Handler m_mainThreadHandler = null;
	protected static Handler m_glThreadHandler = null;
	protected static Activity m_activity = null;
	protected static GLSurfaceView m_glSurfaceView = null;
	
	/**
	 * queueEvent runs r on the GLSurfaceView render thread; the fallbacks are the view's handler,
	 * then a synchronous run on the caller's own thread with a log line.
	 */
	public static void runOnGLThread(final Runnable r) {
		if(null != m_glSurfaceView) {
			m_glSurfaceView.queueEvent(r);
		} else if (null != m_glThreadHandler) {
			m_glThreadHandler.post(r);
		} else
		{
			Log.i(TAG, "call runnable invoked on main thread");
			r.run();
		}
	}
	
	public static void runOnMainThread(final Runnable r) {
		if(null != m_mainThreadHandler) {
			m_mainThreadHandler.post(r);
		}
		else if (null != m_activity && m_activity instanceof Activity) {
	        m_activity.runOnUiThread(r);
	    }
	}
	
	public static void setActivity(Activity activity) {
		m_activity = activity;
		// new Handler() binds to the calling thread's looper, so setActivity must be called on the
		// main thread for posts to reach it.
		m_mainThreadHandler = new Handler();
	}
	
	public static void setGLSurfaceView(GLSurfaceView glSurfaceView) {
		m_glSurfaceView = glSurfaceView;
		// getHandler returns null while the view is not attached to a window; runOnGLThread still
		// works because a non-null view is always tried first.
		m_glThreadHandler = m_glSurfaceView.getHandler();
	}

}
