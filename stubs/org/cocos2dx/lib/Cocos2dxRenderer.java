package org.cocos2dx.lib;

import android.view.View;

/**
 * Stand-in for the cocos2d-x engine's renderer: reports the screen size and takes touches into
 * the game, which here prints them.
 */
public class Cocos2dxRenderer {

	private final View view;

	public Cocos2dxRenderer(View view) {
		this.view = view;
	}

	public int get_width() {
		return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
	}

	public int get_height() {
		return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
	}

	public void pressed(int id, float x, float y) {
		System.out.println("game touch pressed " + id + " " + x + " " + y);
	}

	public void released(int id, float x, float y) {
		System.out.println("game touch released " + id + " " + x + " " + y);
	}
}
