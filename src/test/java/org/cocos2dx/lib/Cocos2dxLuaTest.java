package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Change and Change_task return their own results on the bare application context; the state of a
 * running game plays no part in what they give back.
 */
@RunWith(RobolectricTestRunner.class)
public class Cocos2dxLuaTest {

	private final Cocos2dxLua lua = new Cocos2dxLua(RuntimeEnvironment.getApplication());

	@Test
	public void changeSwapsTheFirstKnownTextEverywhere() {
		assertEquals("Level select!", lua.Change("\u5173\u5361\u9009\u62e9!"));
		assertEquals("Shop Shop", lua.Change("\u5546\u5e97 \u5546\u5e97"));
		assertEquals("DANGER \u5546\u5e97", lua.Change("\u5371\u9669 \u5546\u5e97"));
		assertEquals("untouched", lua.Change("untouched"));
		// Text of this version-label form comes back empty rather than unchanged.
		assertEquals("", lua.Change("Build Ver: 1.0.1-34"));
		assertEquals("", lua.Change(""));
		// Null passes straight through as null.
		assertEquals(null, lua.Change(null));
	}

	@Test
	public void changeTaskNeedsTheStoredLength() {
		// Only these exact amounts become a single space; "0.00", "25.00" and the shorter "1.0"
		// pass through unchanged.
		assertEquals(" ", lua.Change_task("9.00"));
		assertEquals(" ", lua.Change_task("19.00"));
		assertEquals("1.0", lua.Change_task("1.0"));
		assertEquals("0.00", lua.Change_task("0.00"));
		assertEquals("25.00", lua.Change_task("25.00"));
		assertEquals("", lua.Change_task("Ver: 1.0.1-34"));
	}

	@Test
	public void numericIsDigitsOnly() {
		assertTrue(lua.isNumeric("7"));
		assertTrue(lua.isNumeric("120"));
		assertFalse(lua.isNumeric("12a"));
		assertFalse(lua.isNumeric("a"));
		assertFalse(lua.isNumeric(""));
	}
}
