package com.fendedor.tank2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {

	@Test
	public void launchShowsTheGameViewAndCountsEachStart() {
		GameScene first = Robolectric.buildActivity(GameScene.class).setup().get();
		View content = ((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(content instanceof LuaGLSurfaceView);
		assertSame(content, Cocos2dxGLSurfaceView.getInstance());
		int starts = PreferenceManager.getDefaultSharedPreferences(first).getInt("start", 0);
		assertEquals(1, starts);

		GameScene second = Robolectric.buildActivity(GameScene.class).setup().get();
		assertEquals(starts + 1, PreferenceManager.getDefaultSharedPreferences(second).getInt("start", 0));
	}
}
