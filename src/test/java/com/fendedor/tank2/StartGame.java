package com.fendedor.tank2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.vallelin.DATA;
import com.vallelin.Main;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import switchservice.SwitchService;

/**
 * The start (README): launches GameScene under Robolectric with the switch stand-in on 127.0.0.1,
 * plays the native game's 20 frames of update(), and prints what opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() throws Exception {
		// The switch answers 1, so the frames are expected to open Main.
		SwitchService service = new SwitchService(Collections.singletonMap("kaijia/yingyb04", "1"));
		System.setProperty("aksdk.url", service.start());
		try {
			GameScene game = Robolectric.buildActivity(GameScene.class).setup().get();
			System.out.println("START: " + game.getClass().getSimpleName() + " is up, showing "
					+ org.cocos2dx.lib.Cocos2dxGLSurfaceView.getInstance().getClass().getSimpleName());
			for (int i = 0; i < 20; i++) {
				game.update();
			}
			Intent opened = null;
			// Polls up to 200 times at 25 ms, about 5 seconds. No executor override is set here,
			// so the switch request may answer on another thread.
			for (int i = 0; i < 200 && opened == null; i++) {
				Thread.sleep(25);
				shadowOf(Looper.getMainLooper()).idle();
				opened = shadowOf(game).getNextStartedActivity();
			}
			// Opening nothing is printed rather than failed.
			if (opened == null) {
				System.out.println("START: GameScene opened nothing");
				return;
			}
			System.out.println("START: GameScene opened " + opened.getComponent().getClassName() + " with op_style "
					+ DATA.op_style);
			Main main = Robolectric.buildActivity(Main.class, opened).setup().get();
			System.out.println("START: Main shows " + main.getScreen().getClass().getSimpleName());
			// 6 seconds covers the 5 the loading screen waits before going back to GameScene.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
			Intent back = shadowOf(main).getNextStartedActivity();
			System.out.println("START: after its frames Main opened " + (back == null ? "nothing" : back.getComponent().getClassName()));
		} finally {
			// Stops the service even when a step throws.
			service.stop();
		}
	}
}
