package com.galrevex.aksdk;

import static org.junit.Assert.assertEquals;

import com.fendedor.tank2.Game;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpHelpersTest {

	private final List<String> answers = new ArrayList<String>();

	@After
	public void tearDown() {
		Game.stopSwitch();
	}

	private void call() {
		HttpHelpers.call("kaijia", QDLIST.TENCENT_YYB, new HttpCallBack() {
			@Override
			public void SetOn() {
				answers.add("on");
			}

			@Override
			public void SetOff() {
				answers.add("off");
			}
		});
		HttpHelpers.call("kaijia", QDLIST.TENCENT_YYB, new HttpCallSkin() {
			@Override
			public void GetSkin(int skin) {
				answers.add(String.valueOf(skin));
			}
		});
		// Callbacks come through the main looper, so answers are read only after idling it.
		Game.idle();
	}

	@Test
	public void switchIsOnOnlyForOneAndSkinIsItsNumber() throws Exception {
		// Launch resets the game statics and makes async tasks run inline.
		Game.launch();
		// null leaves nothing listening at the switch URL.
		String[] values = { "1", "3", "on", null };
		for (String value : values) {
			Game.switchAnswers(value);
			call();
		}
		// Each value gives an on/off answer, then a skin. Only "1" is on. A non-number or no
		// answer gives skin 0.
		assertEquals("[on, 1, off, 3, off, 0, off, 0]", answers.toString());
	}
}
