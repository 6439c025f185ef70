package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * Stand-in for the cocos2d-x engine's GL view: keeps the latest instance and its renderer, and
 * takes focus so that keys such as back reach it. Nothing is rendered.
 */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	private static Cocos2dxGLSurfaceView instance = null;
	private final Cocos2dxRenderer renderer;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		instance = this;
		renderer = new Cocos2dxRenderer(this);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public static Cocos2dxGLSurfaceView getInstance() {
		return instance;
	}

	public Cocos2dxRenderer get_render() {
		return renderer;
	}
}
