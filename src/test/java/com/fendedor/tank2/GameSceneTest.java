package com.fendedor.tank2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vallelin.DATA;
import com.vallelin.Main;
import com.vallelin.load_canvas;
import com.vallelin.paylogical;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {

	@After
	public void tearDown() {
		Game.stopSwitch();
	}

	@Test
	public void launchShowsTheGameViewAndCountsEachStart() {
		GameScene first = Game.launch();
		// The game view must be the first child of the content frame and the shared Cocos2dx view.
		View content = ((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(content instanceof LuaGLSurfaceView);
		assertSame(content, Cocos2dxGLSurfaceView.getInstance());
		// "start" counts launches in the default preferences. A fresh app starts at 0, so the
		// first launch reads 1.
		int starts = PreferenceManager.getDefaultSharedPreferences(first).getInt("start", 0);
		assertEquals(1, starts);

		GameScene second = Game.launch();
		assertEquals(starts + 1, PreferenceManager.getDefaultSharedPreferences(second).getInt("start", 0));
	}

	/**
	 * Returns the next started activity after the frames, or null. Each call consumes what it
	 * returns.
	 */
	private static Intent playFrames(GameScene game, int frames) {
		for (int i = 0; i < frames; i++) {
			game.update();
		}
		Game.idle();
		return shadowOf(game).getNextStartedActivity();
	}

	@Test
	public void switchOnOpensTheLoadingScreenWhichReturnsToTheGame() throws Exception {
		GameScene game = Game.launch();
		// The switch changes after launch, so its answer is read during the frames, not at start.
		Game.switchAnswers("1");
		// Nothing opens in the first 19 frames. The 20th update is the one that opens Main.
		assertNull(playFrames(game, 19));
		Intent opened = playFrames(game, 1);
		assertEquals(Main.class.getName(), opened.getComponent().getClassName());
		assertEquals(DATA.style_load, DATA.op_style);

		Main main = Robolectric.buildActivity(Main.class, opened).setup().get();
		assertTrue(main.getScreen() instanceof load_canvas);
		// 100 ms lets the loading screen draw one frame: an 800x480 background and a 64x64 image
		// centred at (800-64)/2=368 and (480-64)/2=208.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		String frame = shadowOf(main.getFrame()).getDescription();
		assertTrue(frame, frame.contains("Bitmap at (0.0,0.0) with height=480.0 and width=800.0"));
		assertTrue(frame, frame.contains("Bitmap at (368.0,208.0) with height=64.0 and width=64.0"));
		assertNull(shadowOf(main).getNextStartedActivity());
		// After 5 seconds the loading screen goes back to GameScene.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(GameScene.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void switchOffOrAbsentOpensNothing() throws Exception {
		// Off means the switch answers 0. Absent means null, with nothing listening at the URL.
		assertNull(playFrames(Game.launch(), 20));
		GameScene game = Game.launch();
		Game.switchAnswers(null);
		assertNull(playFrames(game, 20));
	}

	@Test
	public void paidOfferStatePressesItsPointsOnTheRenderer() {
		GameScene game = Game.launch();
		paylogical.state = paylogical.state_pay11;
		int width = Cocos2dxGLSurfaceView.getInstance().get_render().get_width();
		int height = Cocos2dxGLSurfaceView.getInstance().get_render().get_height();
		String pressed = Game.output(() -> {
			for (int i = 0; i < 30; i++) {
				game.update();
			}
		});
		// Offer points are given in 1920x1080 and scaled to the renderer: x is 334*w/1920 and y is
		// 740*h/1080.
		assertTrue(pressed, pressed.contains("game touch pressed 0 " + 334f * width / 1920 + " " + 740f * height / 1080));
		assertTrue(pressed, pressed.contains("game touch released 0 " + 334f * width / 1920));
		// After 180 frames in all, the paid state has returned to normal.
		for (int i = 0; i < 150; i++) {
			game.update();
		}
		assertEquals(paylogical.state_nomal, paylogical.state);
	}

	@Test
	public void backKeyAsksToQuitAndCancelKeepsTheGame() {
		GameScene game = Game.launch();
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Game.idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(game.getApplicationInfo().loadLabel(game.getPackageManager()), shadowOf(dialog).getTitle().toString());
		// The negative button cancels, so the dialog closes and the game keeps running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Game.idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
	}

	@Test
	public void functionShowsTipsAndExitsTheGame() {
		GameScene game = Game.launch();
		Function function = new Function(1);
		function.showTips("tip");
		Game.idle();
		assertEquals("tip", ShadowToast.getTextOfLatestToast());
		// Even an empty argument finishes the launched activity.
		function.exitGame("");
		assertTrue(game.isFinishing());
	}
}
