package com.fendedor.tank2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aspire.demo.Demo;
import com.vallelin.DATA;
import com.vallelin.paylogical;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import switchservice.SwitchService;

/** Test helpers: the game started as the launcher starts it, the switch stand-in, what the game printed. */
public final class Game {

	private static SwitchService service;

	/**
	 * Launches GameScene with the game's static state at its start and a switch stand-in answering 0;
	 * async tasks run at once.
	 */
	public static GameScene launch() {
		try {
			switchAnswers("0");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// Async tasks do their background work on the calling thread, so a switch request needs no
		// waiting.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// These statics outlive any activity. Resetting them keeps an earlier test's offer or paid
		// state out of this launch.
		DATA.pay_id = 0;
		DATA.op_style = 0;
		paylogical.state = paylogical.state_nomal;
		Demo.answerPaid(false);
		return Robolectric.buildActivity(GameScene.class).setup().get();
	}

	/** Points NetWork at a switch stand-in answering value for kaijia/yingyb04, or at no service when null. */
	public static void switchAnswers(String value) throws IOException {
		// Stops any earlier service, so at most one runs per test.
		stopSwitch();
		// A null value still starts a service, answering "0", just to publish its URL. The service
		// is then stopped, leaving aksdk.url pointing at nothing that listens.
		service = new SwitchService(Collections.singletonMap("kaijia/yingyb04", value == null ? "0" : value));
		System.setProperty("aksdk.url", service.start());
		if (value == null) {
			stopSwitch();
		}
	}

	public static void stopSwitch() {
		if (service != null) {
			service.stop();
			service = null;
		}
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the action and returns what it printed, the main looper idled. */
	public static String output(Runnable action) {
		PrintStream original = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			action.run();
			// Idling inside the capture makes the output of posted work part of the returned text.
			idle();
		} finally {
			System.setOut(original);
		}
		// The captured text is also echoed to the real output.
		original.print(bytes);
		return bytes.toString();
	}
}
