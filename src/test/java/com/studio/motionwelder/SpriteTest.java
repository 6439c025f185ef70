package com.studio.motionwelder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.fendedor.tank2.Game;
import com.vallelin.DATA;
import com.vallelin.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import loon.core.graphics.opengl.LTexture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpriteTest {

	private static void startMain() {
		Game.launch();
		// Main is started with the loading style, so its screen exists before the sprite calls.
		DATA.op_style = DATA.style_load;
		Robolectric.buildActivity(Main.class).setup();
	}

	@Test
	public void spriteLoadsIntoAPlayerAndClipTextures() {
		startMain();
		assertNotNull(TOOL.create_player("sprite", 1, 2));
		Vector<String> files = new Vector<String>();
		// The .anu table path comes first, then the image path with its assets prefix.
		files.add("sprite/1.anu");
		files.add("assets/sprite/1.png");
		MSpriteData data = TOOL.get_sprite_data(files);
		assertEquals(1, data.img_length);
		// Clips are split, so element 0 is LTexture[][], one row per clip.
		LTexture[][] clips = (LTexture[][]) data.imageVector.get(0);
		assertEquals(2, clips.length);
		// Clip 1 is 16 wide, matching imageClipPool entries 16,0,16,16.
		assertEquals(16, clips[1][0].getWidth());
		// The two clips are cut from different areas, so pixel (8,8) differs between them.
		assertEquals(0xffd32f2f, clips[0][0].getImage().getBitmap().getPixel(8, 8));
		assertEquals(0xff1976d2, clips[1][0].getImage().getBitmap().getPixel(8, 8));
		// Only index 0 of each clip row is filled.
		assertNull(clips[1][1]);
	}

	/** Records what MSpriteLoader asks of its image loader. */
	private static class Recorder implements MSpriteImageLoader {
		final List<String> asked = new ArrayList<String>();

		@Override
		public LTexture[] loadImage(String spriteName, int imageId, int orientation) {
			asked.add("image " + imageId + " orientation " + orientation);
			return new LTexture[3];
		}

		@Override
		public LTexture[] loadImageClip(String spriteName, int imageId, int x, int y, int w, int h, int orientation) {
			asked.add("clip " + imageId + " " + x + "," + y + " " + w + "x" + h + " orientation " + orientation);
			return new LTexture[3];
		}
	}

	@Test
	public void loaderReadsTheTablesAndEachClipsOrientation() throws Exception {
		startMain();
		Recorder split = new Recorder();
		MSpriteData data = MSpriteLoader.loadMSprite("sprite/1.anu", true, split);
		// Clips are asked for in imageClipPool order, four entries each, with orientations 0 and
		// 2.
		assertEquals("[clip 0 0,0 16x16 orientation 0, clip 0 16,0 16x16 orientation 2]", split.asked.toString());
		assertArrayEquals(new short[] { 0, 1 }, data.animationTable);
		assertArrayEquals(new short[] { 0, -3, 0, 0, 1, 5, 0, 0 }, data.frameTable);
		assertArrayEquals(new short[] { 0, 3, 4, 7 }, data.frameTableIndex);
		assertArrayEquals(new short[] { 0, 0, 0, 0, 1, 4, 2, 4 }, data.framePoolTable);
		assertArrayEquals(new short[] { 0, 0, 16, 16, 16, 0, 16, 16 }, data.imageClipPool);
		assertArrayEquals(new short[] { 0 }, data.imageIndexTable);
		assertArrayEquals(new int[] { 1, 2, 3, 4, 0xff00ff00 }, data.ellipseClipPool);
		assertArrayEquals(new int[] { 5, 6, 0xff0000ff }, data.lineClipPool);
		assertArrayEquals(new short[] { 7, 8 }, data.positionerRectangleClipPool);

		Recorder whole = new Recorder();
		MSpriteLoader.loadMSprite("sprite/1.anu", false, whole);
		// Unsplit, there is one loadImage call per image, with orientation 2.
		assertEquals("[image 0 orientation 2]", whole.asked.toString());
		// Split loading with no image loader throws IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> MSpriteLoader.loadMSprite("sprite/1.anu", true, null));
	}

	@Test
	public void toolMakesImagesAndConvertsInts() {
		startMain();
		LTexture screen = TOOL.create_img("/load.jpg");
		assertEquals(800, screen.getWidth());
		assertEquals(480, screen.getHeight());
		assertNull(TOOL.create_img("/missing.png"));
		// Big-endian: 256 becomes 0,0,1,0.
		assertArrayEquals(new byte[] { 0, 0, 1, 0 }, TOOL.int_to_byte(256));
		assertEquals(256, TOOL.byte_to_int(new byte[] { 0, 0, 1, 0 }));
		// Negative values survive the round trip through four bytes.
		assertEquals(-2, TOOL.byte_to_int(TOOL.int_to_byte(-2)));
		// A two-byte array reads as 0.
		assertEquals(0, TOOL.byte_to_int(new byte[] { 1, 2 }));
		// Null rows and null entries are skipped, and the textures present are closed.
		TOOL.clean_LTexture(new LTexture[][] { { screen, null }, null });
		assertTrue(screen.isClose());
		// A null array is accepted as well.
		TOOL.clean_LTexture(null);
	}
}
