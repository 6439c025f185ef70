package loon.action.sprite;

import android.graphics.Canvas;
import android.graphics.RectF;

import loon.core.graphics.opengl.LTexture;

/**
 * Stand-in for the Loon engine's sprite batch: draws textures onto an Android canvas.
 */
public class SpriteBatch {

	private final Canvas canvas;

	public SpriteBatch(Canvas canvas) {
		this.canvas = canvas;
	}

	public void draw(LTexture texture, float x, float y) {
		draw(texture, x, y, texture.getWidth(), texture.getHeight(), 0);
	}

	/**
	 * Draws the texture scaled to width x height, turned by rotation degrees about its centre.
	 */
	public void draw(LTexture texture, float x, float y, float width, float height, float rotation) {
		if (texture.isClose()) {
			return;
		}
		canvas.save();
		canvas.rotate(rotation, x + width / 2, y + height / 2);
		canvas.drawBitmap(texture.getImage().getBitmap(), null, new RectF(x, y, x + width, y + height), null);
		canvas.restore();
	}
}
