package com.studio.motionwelder;

/**
 * Plays a sprite's animations at a position.
 */
public class MSimpleAnimationPlayer {

	private MSpriteData data;
	private int x;
	private int y;

	/**
	 * Holds the given data by reference, along with the position.
	 */
	public MSimpleAnimationPlayer(MSpriteData data, int x, int y) {
		this.data = data;
		this.x = x;
		this.y = y;
	}
}
