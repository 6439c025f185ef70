package com.studio.motionwelder;

import loon.core.graphics.opengl.LTexture;

/**
 * Gives MSpriteLoader the images of a sprite, whole or clip by clip.
 */
public interface MSpriteImageLoader {

	LTexture[] loadImage(String spriteName, int imageId, int orientationUsedInStudio);

	/**
	 * x, y, w and h come from imageClipPool, four entries per clip. Each clip passes its own
	 * orientation.
	 */
	LTexture[] loadImageClip(String spriteName, int imageId, int x, int y, int w, int h, int orientationUsedInStudio);
}
