package loon.core.input;

/**
 * Stand-in for the Loon engine's touch: a point in the game's own coordinates.
 */
public class LTouch {

	private final float x;
	private final float y;

	public LTouch(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
