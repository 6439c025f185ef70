package com.studio.motionwelder;

import java.util.Vector;

/**
 * The tables of one sprite as MSpriteLoader reads them, and its images: one LTexture[] per image,
 * or one LTexture[][] per image (by clip) when the images are split into clips.
 */
public class MSpriteData {

	public boolean splitImageClips;
	public short[] animationTable;
	public short[] frameTable;
	public short[] frameTableIndex;
	public short[] framePoolTable;
	public short[] imageClipPool;
	public short[] imageIndexTable;
	public int[] ellipseClipPool;
	public int[] lineClipPool;
	public int[] rectangleClipPool;
	public int[] roundedRectangleClipPool;
	public short[] positionerRectangleClipPool;
	public Vector imageVector = new Vector();
	/**
	 * SpriteTest expects 1 here for a sprite with one entry in imageVector.
	 */
	public int img_length;

	/**
	 * Only the clip flag is set here. MSpriteLoader fills in the tables and images afterwards.
	 */
	public MSpriteData(boolean splitImageClips) {
		this.splitImageClips = splitImageClips;
	}
}
