package wyd.jsct.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspire.demo.Demo;
import com.fendedor.tank2.Game;
import com.vallelin.DATA;
import com.vallelin.paylogical;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JsctEGameTest {

	/**
	 * AccNumber is itself a JSON string inside the outer JSON, so its quotes are escaped twice.
	 */
	private static String pay(JsctEGame linker, String payPoint) {
		return Game.output(() -> linker.JsctPay("{\"AccNumber\":\"{\\\"payPoint\\\":\\\"" + payPoint
				+ "\\\",\\\"payName\\\":\\\"coins\\\"}\"}"));
	}

	private static JsctEGame linker() {
		JsctEGame linker = new JsctEGame(7);
		linker.initSDK("");
		return linker;
	}

	@Test
	public void purchaseReachesTheBillingAndAnswersTheGame() {
		Game.launch();
		JsctEGame linker = linker();
		// With answerPaid not set, the billing stub answers failure: payFailed with 1001 and the
		// failure toast.
		String unpaid = pay(linker, "TOOL7");
		assertTrue(unpaid, unpaid.contains("billing pay 006 show true"));
		assertTrue(unpaid, unpaid.matches("(?s).*native game: payFailed\\(\\{[^}]*toolsAlias=TOOL7[^}]*}, null, 1001\\).*"));
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());

		Demo.answerPaid(true);
		String paid = pay(linker, "TOOL7");
		assertTrue(paid, paid.matches("(?s).*native game: paySuccess\\(\\{[^}]*toolsAlias=TOOL7.*"));
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offerAlreadyPaidInGameAnswersSuccessAtOnce() {
		Game.launch();
		JsctEGame linker = linker();
		// For states 1 to 3 the offer is already paid in the game: success comes at once, billing
		// is skipped, and the state resets to state_nomal.
		String[][] cases = { { "2", "TOOL6" }, { "3", "TOOL9" }, { "1", "TOOL1" } };
		for (String[] c : cases) {
			paylogical.state = Integer.parseInt(c[0]);
			String out = pay(linker, c[1]);
			assertTrue(out, out.matches("(?s).*native game: paySuccess\\(\\{[^}]*toolsAlias=" + c[1] + "[,}].*"));
			assertTrue(out, !out.contains("billing pay"));
			assertEquals(paylogical.state_nomal, paylogical.state);
			assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void payPointsMapToCodesAndRepayFlag() {
		Game.launch();
		JsctEGame linker = linker();
		// Each row gives the pay point, then the billing code and show flag it prints, then the
		// expected egame and unin codes afterwards.
		String[][] cases = { { "TOOL1", "011 show false", "TOOL10", "010" }, { "TOOL10", "003 show true", "TOOL3", "010" },
				{ "TOOL2", "004 show true", "TOOL4", "004" }, { "TOOL8", "008 show false", "TOOL8", "008" },
				{ "TOOL5", "001 show true", "TOOL1", "001" } };
		for (String[] c : cases) {
			String out = pay(linker, c[0]);
			assertTrue(out, out.contains("billing pay " + c[1]));
			assertEquals(c[2], DATA.egame_paycode);
			assertEquals(c[3], DATA.unin_paycode);
		}
	}

	@Test
	public void badRequestsAndNetworkCheckAnswerThroughTheCallback() {
		Game.launch();
		JsctEGame linker = linker();
		String network = Game.output(() -> linker.isNetworkConnected(""));
		// The answer goes through callbackByMethodName with the id 7 passed to the constructor.
		assertTrue(network, network.contains("native game: callbackByMethodName(isNetworkConnected, -1, 7)"));

		// A request without AccNumber answers Result -1 through the callback; a valid pay
		// afterwards must not use that callback.
		String bad = Game.output(() -> linker.JsctPay("{}"));
		assertTrue(bad, bad.contains("native game: callbackByMethodName(JsctPay, {\"Result\":\"-1\"}, 7)"));
		String after = pay(linker, "TOOL2");
		assertTrue(after, !after.contains("callbackByMethodName(JsctPay"));
	}
}
