package com.privelix.passport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.fendedor.tank2.Game;
import com.fendedor.tank2.GameScene;
import com.privelix.delegate.IPassportDelegate;
import com.privelix.delegate.PassportDelegate;
import com.privelix.handler.PPHandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ASynPassportTest {

	private final List<String> calls = new ArrayList<String>();

	private void called(String call) {
		// Tags calls made off the main looper, so one string checks both order and thread.
		calls.add(call + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off the handler's thread"));
	}

	private class Account extends IWYDAccount {
		Account(Context context) {
			super(context);
		}

		@Override
		public void others(String content) {
			called("account others " + content);
		}

		@Override
		public void initSDK(String gameInfo) {
			called("account init " + gameInfo);
		}

		@Override
		public boolean login(String gameInfo) {
			called("login " + gameInfo);
			return true;
		}

		@Override
		public void appUpdate(String gameInfo) {
			called("update " + gameInfo);
		}

		@Override
		public void enterPlatform(String gameInfo) {
			called("platform " + gameInfo);
		}
	}

	private class Purchase extends IWYDPurchase {
		Purchase(Context context) {
			super(context);
		}

		@Override
		public void others(String content) {
			called("purchase others " + content);
		}

		@Override
		public void initSDK(String gameInfo) {
			called("purchase init " + gameInfo);
		}

		@Override
		public void startPurchase(String gameInfo) {
			called("purchase " + gameInfo);
		}
	}

	@Test
	public void callsReachTheCallersBackendsOnTheHandlersThread() {
		GameScene game = Game.launch();
		PPHandler handler = new PPHandler(new Account(game), new Purchase(game));
		ASynPassport.initSDK(handler);
		// login returns true at once, before Account.login has run.
		assertTrue(ASynPassport.login("a"));
		ASynPassport.enterPlatform("b");
		ASynPassport.startPurchase("c");
		ASynPassport.accountOthers("d");
		ASynPassport.purchaseOthers("e");
		ASynPassport.appUpdate("f");
		// Calls are posted, not run. Only idling the main looper delivers them, in the order they
		// were made.
		assertTrue(calls.isEmpty());
		Game.idle();
		assertEquals("[login a, platform b, purchase c, account others d, purchase others e, update f]",
				calls.toString());
	}

	@Test
	public void initPassesOnEachBackendsConfig() {
		GameScene game = Game.launch();
		PPHandler handler = new PPHandler(new Account(game), new Purchase(game));
		// The JSON is split by key: Passport goes to the account and Purchase to the purchase. A
		// missing key, text that is not JSON, or an empty string gives that backend an empty
		// string.
		handler.initSDK("{\"Passport\":{\"id\":1},\"Purchase\":{\"k\":3}}");
		handler.initSDK("{\"Passport\":{\"id\":2}}");
		handler.initSDK("{\"Purchase\":{}}");
		handler.initSDK("not json");
		handler.initSDK("");
		// For each call the account init always comes before the purchase init.
		assertEquals("[account init {\"id\":1}, purchase init {\"k\":3}, account init {\"id\":2}, purchase init , "
				+ "account init , purchase init {}, account init , purchase init , account init , purchase init ]",
				calls.toString());
	}

	@Test
	public void delegateForwardsEachResultOnceItHasAHandle() throws Exception {
		Game.launch();
		IPassportDelegate delegate = PassportDelegate.getPassportDelegate();
		List<Method> results = new ArrayList<Method>();
		for (Method m : IPassportDelegate.class.getMethods()) {
			// Keeps the 20 String callbacks and leaves out setDelegate(int).
			if (m.getParameterTypes()[0] == String.class) {
				results.add(m);
			}
		}
		assertEquals(20, results.size());
		// With handle 0 nothing reaches the native game.
		delegate.setDelegate(0);
		String dropped = Game.output(() -> invokeAll(delegate, results));
		assertFalse(dropped, dropped.contains("native game"));

		delegate.setDelegate(42);
		String forwarded = Game.output(() -> invokeAll(delegate, results));
		// Each of the 20 results reaches the native game exactly once with handle 42. Splitting
		// with limit -1 makes the piece count equal the match count plus one.
		assertEquals(forwarded, 20, forwarded.split("native game: nativeOn\\w+\\(r, null, 42\\)", -1).length - 1);
		// Native names differ from the interface: onLoginSuccess arrives as nativeOnLogonSuccess
		// and onBindEMailFaill as nativeOnBindEMailFail.
		assertTrue(forwarded, forwarded.contains("nativeOnLogonSuccess(r, null, 42)"));
		assertTrue(forwarded, forwarded.contains("nativeOnBindEMailFail(r, null, 42)"));
	}

	private static void invokeAll(IPassportDelegate delegate, List<Method> results) {
		try {
			for (Method m : results) {
				m.invoke(delegate, "r");
			}
		} catch (Exception e) {
			// A failed invocation fails the test instead of being swallowed.
			throw new AssertionError(e);
		}
	}
}
