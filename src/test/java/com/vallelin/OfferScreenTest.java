package com.vallelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.aspire.demo.Demo;
import com.fendedor.tank2.Game;
import com.fendedor.tank2.GameScene;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import loon.action.sprite.SpriteBatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfferScreenTest {

	@After
	public void tearDown() {
		Game.stopSwitch();
	}

	/** goto_sdk as the game calls it; returns the pay_id of the opened offer, or 0 when nothing opened. */
	private static int offer(GameScene game, boolean start) {
		// true asks for the start offer, false for the rotating one.
		game.goto_sdk(start);
		Game.idle();
		Intent opened = shadowOf(game).getNextStartedActivity();
		if (opened == null) {
			return 0;
		}
		assertEquals(Main.class.getName(), opened.getComponent().getClassName());
		assertEquals(DATA.style_jife, DATA.op_style);
		return DATA.pay_id;
	}

	@Test
	public void startOffersOpenUntilBought() throws Exception {
		GameScene game = Game.launch();
		Game.switchAnswers("1");
		// With switch 1 the start offer is pay 4 until set_11 marks it bought. With switch 2 it is
		// pay 5 until set_02.
		assertEquals(4, offer(game, true));
		DATA.get_instance().set_11();
		assertEquals(0, offer(game, true));
		Game.switchAnswers("2");
		assertEquals(5, offer(game, true));
		DATA.get_instance().set_02();
		assertEquals(0, offer(game, true));
		Game.switchAnswers("0");
		// Switch 0 opens no offer.
		assertEquals(0, offer(game, false));
	}

	@Test
	public void rotatingOfferTurnsOverAndSkipsBoughtOffers() throws Exception {
		GameScene game = Game.launch();
		Game.switchAnswers("1");
		// The rotation goes 1, 2, 3 and back to 1.
		assertEquals(1, offer(game, false));
		assertEquals(2, offer(game, false));
		assertEquals(3, offer(game, false));
		assertEquals(1, offer(game, false));
		// set_09 buys offer 2 (code 009), so from 1 the rotation goes to 3. set_11 then buys 3,
		// leaving only 1, and set_07 leaves none.
		DATA.get_instance().set_09();
		assertEquals(3, offer(game, false));
		DATA.get_instance().set_11();
		assertEquals(1, offer(game, false));
		assertEquals(1, offer(game, false));
		DATA.get_instance().set_07();
		assertEquals(0, offer(game, false));
	}

	private static Main payScreen(int payId) {
		DATA.op_style = DATA.style_jife;
		DATA.pay_id = payId;
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// 50 ms lets the screen load before it is drawn or touched.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		return main;
	}

	/** A touch at a point of the 800x480 game space, through the screen's view. */
	private static void touch(Main main, float x, float y) {
		View view = ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// Game space is 800x480 and is scaled to the view's actual size.
		float vx = x * view.getWidth() / 800;
		float vy = y * view.getHeight() / 480;
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, vx, vy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, vx, vy, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	@Test
	public void payScreenDrawsTheOfferAndItsButtonsAndBillsIt() {
		GameScene game = Game.launch();
		Main main = payScreen(2);
		List<String> drawn = new ArrayList<String>();
		// Records only bitmap draws, with the pixel at (middle, 2) and the target rectangle.
		main.getScreen().draw(new SpriteBatch(new Canvas() {
			@Override
			public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
				drawn.add(Integer.toHexString(bitmap.getPixel(bitmap.getWidth() / 2, 2)) + " " + dst.toShortString());
			}
		}));
		// The background fills 800x480, the buy button spans 300..500 by 400..480, and the close
		// button spans 613..733 by 52..108. So (400,440) hits buy, and (673,80), the close
		// button's centre, hits close.
		assertEquals("[ff6a1b9a [0.0,0.0][800.0,480.0], ffe65c00 [300.0,400.0][500.0,480.0], "
				+ "ff424242 [613.0,52.0][733.0,108.0]]", drawn.toString());

		// Unpaid, offer 2 bills code 009, the state stays normal and the screen stays open.
		String billed = Game.output(() -> touch(main, 400, 440));
		assertTrue(billed, billed.contains("billing pay 009 show false"));
		assertEquals("TOOL9", DATA.egame_paycode);
		assertEquals(paylogical.state_nomal, paylogical.state);
		assertNull(drawCanvas.instance.get_cb());
		assertNull(shadowOf(main).getNextStartedActivity());

		touch(main, 673, 80);
		assertEquals(GameScene.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void paidOfferSetsItsStateAndReturnsToTheGame() {
		Game.launch();
		// Indexed by pay_id; index 0 is unused.
		int[] states = { 0, paylogical.state_pay07, paylogical.state_pay09, paylogical.state_pay11,
				paylogical.state_pay_start, paylogical.state_pay02 };
		Demo.answerPaid(true);
		for (int payId = 1; payId <= 5; payId++) {
			Main main = payScreen(payId);
			touch(main, 400, 440);
			assertEquals(states[payId], paylogical.state);
			assertEquals(GameScene.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void getPaysTheCodeOfTheOfferForTheOperator() {
		Game.launch();
		// Per pay_id: the billing code, the liantong code and the dianxin code. Offers 3 and 4
		// share theirs.
		String[][] codes = { {}, { "007", "007", "TOOL7" }, { "009", "009", "TOOL9" }, { "011", "010", "TOOL10" },
				{ "011", "010", "TOOL10" }, { "002", "002", "TOOL2" } };
		for (int payId = 1; payId <= 5; payId++) {
			Main main = payScreen(payId);
			// Relies on the operator constants running consecutively from yidong to dianxin.
			for (int operator = DATA.yidong; operator <= DATA.dianxin; operator++) {
				DATA.yunyinshang = operator;
				// Cleared so each touch shows only the code set for this operator.
				DATA.unin_paycode = null;
				DATA.egame_paycode = null;
				String billed = Game.output(() -> touch(main, 400, 440));
				assertTrue(billed, billed.contains("billing pay " + codes[payId][0]));
				assertEquals(operator == DATA.liantong ? codes[payId][1] : null, DATA.unin_paycode);
				assertEquals(operator == DATA.dianxin ? codes[payId][2] : null, DATA.egame_paycode);
			}
		}
	}
}
