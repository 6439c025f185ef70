package loon.core.graphics.opengl;

import loon.core.graphics.LImage;

/**
 * Stand-in for the Loon engine's texture: an image with the width and height it is drawn at.
 */
public class LTexture {

	public static boolean ALL_LINEAR = false;

	private LImage image;
	private int width;
	private int height;

	public LTexture(LImage image) {
		this.image = image;
		this.width = image.getWidth();
		this.height = image.getHeight();
	}

	public LImage getImage() {
		return image;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public boolean isClose() {
		return image == null;
	}

	public void destroy(boolean remove) {
		image = null;
	}
}
