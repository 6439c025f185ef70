/*
 * Bridge whose methods act on the running GameScene: exitGame finishes that activity and showTips
 * posts a long toast onto its UI thread. The constructor overwrites the shared instance, so the
 * most recently built object is the one get_instance returns.
 */
package com.fendedor.tank2;

import android.widget.Toast;

public class Function
{
	public Function(long paramLong)
	{
		System.out.println("Function in Function paramLong is "+paramLong);
		instance = this;
	}
	
	static Function instance = null;
	
	public static Function get_instance()
	{
		if(instance==null)
		{
			instance= new Function(10000);
		}
		
		return instance;
	}

	public void exitGame(String paramString)
	{
		GameScene.get_instance_2().finish();
	}

	public String getVersion()
	{
		return null;
	}
	
	public void showTips(final String s)
	{
		System.out.println("showtips in function "+s);
		GameScene.get_instance_2().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The toast is built on the UI thread because showTips may be called from the game
				// thread.
				Toast.makeText(GameScene.get_instance_2(), s, Toast.LENGTH_LONG).show();
			}
		});	
	}
}
