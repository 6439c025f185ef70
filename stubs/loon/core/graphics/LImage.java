package loon.core.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;
import java.io.InputStream;

import loon.LGame;

/**
 * Stand-in for the Loon engine's image: an Android bitmap read from the running game's assets.
 */
public class LImage {

	private final Bitmap bitmap;

	public LImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * Reads "assets/..." from the running LGame activity's assets.
	 */
	public static LImage createImage(String path) throws IOException {
		String name = path.startsWith("assets/") ? path.substring("assets/".length()) : path;
		InputStream in = LGame.getCurrent().getAssets().open(name);
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null) {
				throw new IOException("not an image: " + path);
			}
			return new LImage(bitmap);
		} finally {
			in.close();
		}
	}

	/**
	 * Crops a region; transform 1 flips it vertically, 2 horizontally.
	 */
	public static LImage createImage(LImage src, int x, int y, int w, int h, int transform) {
		Matrix matrix = new Matrix();
		if (transform == 1) {
			matrix.preScale(1, -1);
		} else if (transform == 2) {
			matrix.preScale(-1, 1);
		}
		return new LImage(Bitmap.createBitmap(src.bitmap, x, y, w, h, matrix, false));
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
