package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the cocos2d-x engine's activity: keeps the running instance, shows the view from
 * onCreateView, and queues "GL thread" work on that view.
 */
public class Cocos2dxActivity extends Activity {

	private static Cocos2dxActivity instance = null;
	private Cocos2dxGLSurfaceView view;

	public static Cocos2dxActivity get_instance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		view = onCreateView();
		setContentView(view);
		view.requestFocus();
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}

	public void runOnGLThread(Runnable runnable) {
		view.queueEvent(runnable);
	}
}
