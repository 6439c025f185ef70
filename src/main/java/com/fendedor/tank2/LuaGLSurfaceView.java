/*
 * GL surface view that turns the back key into an exit confirmation dialog for GameScene, while
 * every other key keeps the default Cocos2dxGLSurfaceView handling.
 */
package com.fendedor.tank2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.wellaren.yhcs.game.qq.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class LuaGLSurfaceView extends Cocos2dxGLSurfaceView
{
	public LuaGLSurfaceView(Context context)
	{
		super(context);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is always reported as handled, whichever button the user later presses.
		boolean handled = false;
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			System.out.println("quitgame  in LuaGLSurfaceView");
			// The dialog is built on GameScene's UI thread from the static activity, so
			// GameScene's onCreate must already have run.
			GameScene.get_instance_2().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					new AlertDialog.Builder(GameScene.get_instance_2())
					.setTitle(R.string.app_name).setIcon(R.drawable.icon)
					.setMessage("是否退出游戏?")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Calling onDestroy directly runs its System.exit(0), ending
									// the process without the normal finish sequence.
									GameScene.get_instance_2().onDestroy();
								}
							})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							}).show();
				}
			});
			handled = true;
			break;
		default:
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
}
