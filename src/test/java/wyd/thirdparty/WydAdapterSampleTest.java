package wyd.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendedor.tank2.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WydAdapterSampleTest {

	@Test
	public void jniCallsAnswerTheGame() {
		Game.launch();
		WydAdapterSample sample = new WydAdapterSample(11);
		// "returned" is printed first, so the callback must come after jniCallTest has returned.
		String out = Game.output(() -> {
			sample.jniCallTest("{}");
			System.out.println("returned");
		});
		assertTrue(out, out.startsWith("returned")
				&& out.contains("native game: callbackByMethodName(jniCallTest, this is call back params, 11)"));
		assertEquals("This is a message sended to lua directlly", sample.testStringReturn("{}"));
	}
}
