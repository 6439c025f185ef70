/*
 * Cocos2d-x activity that loads its native libraries, registers itself with the helper classes and
 * sends payment and remote-switched navigation into Main. Each update tick counts up; on the
 * twentieth it asks HttpHelpers for a skin value, and a non-zero skin opens Main. goto_sdk also
 * opens Main, choosing a pay slot from DATA's pay07, pay09 and pay11 values. pay stores its
 * callback and code in static fields that get_cb and clean_cb later read and clear. The static
 * instance is set in onCreate, and every static accessor returns it, so each returns null before
 * onCreate runs.
 */
package com.fendedor.tank2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.aspire.demo.Demo;
import com.aspire.demo.paycallback;
import com.galrevex.aksdk.HttpCallSkin;
import com.galrevex.aksdk.HttpHelpers;
import com.galrevex.aksdk.QDLIST;
import com.vallelin.DATA;
import com.vallelin.Main;
import com.vallelin.paylogical;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import wyd.adapter.WydExtenderBase;
import wyd.android.ui.WZNotification;
import wyd.android.ui.WYDWebView;
import wyd.android.ui.WZWebView;
import wyd.android.utils.DeviceHelper;
import wyd.android.utils.ExpansionFileHelper;
import wyd.android.utils.WZChannelUtils;
import wyd.android.utils.WZRunnableUtils;
import wyd.android.utils.WydCommonUtil;
import wyd.common.Utils;

@SuppressLint("NewApi")
public class GameScene extends org.cocos2dx.lib.Cocos2dxActivity
{
	static {
		// Loaded once when the class is first used, so the native code is present before onCreate.
		System.loadLibrary("WydPlAdapter");
		System.loadLibrary("hellolua");
	}
	
	/**
	 * Set in onCreate and never cleared; Function and LuaGLSurfaceView reach the activity through
	 * get_instance_2.
	 */
	private static GameScene instance = null;

	private Demo IAP;
	private paylogical LOGICAL;
	private QDLIST cop_name = QDLIST.TENCENT_YYB;
	private String egame_paycode;
	public boolean is_start=true;
	/**
	 * Static, so the callback stored by pay outlives this object until clean_cb sets it to null.
	 */
	private static paycallback callback;
	private int to_loading_time;
	/**
	 * is_loading and sdk_time together make update call goto_loading exactly once.
	 */
	private boolean is_loading = true;
	private int sdk_time;
	private static String paycode;
	
	public static Cocos2dxActivity get_instance()
	{
		return get_instance_2();
	}
	
	public static GameScene get_instance_2()
	{
		return instance;
	}
	
	/**
	 * sdk_time rises by one per call while is_loading holds; on the 20th call goto_loading runs
	 * and is_loading is cleared, so a zero skin is never retried. LOGICAL is created in onCreate,
	 * so update needs onCreate to have run.
	 */
	public void update()
	{
		if(is_loading)
		{
			sdk_time++;
			if(sdk_time>=20)
			{
				goto_loading();
				is_loading=false;
			}
		}
		LOGICAL.update();
	}
	
	/**
	 * The callback and code are stored before IAP.pay starts, so get_cb already has the callback
	 * while the payment is in progress.
	 */
	public void pay(paycallback cb, final String paycode,boolean is_show)
	{
		System.out.println("pay in GameScene");
		callback =cb;
		GameScene.paycode=paycode;
		IAP.pay(instance, paycode, is_show);
	}
	
	/**
	 * The skin arrives later through the callback; a skin of 0 ends the attempt without opening
	 * anything.
	 */
	private void goto_loading()
	{
		HttpHelpers.call("kaijia", cop_name, new HttpCallSkin()
		{
			public void GetSkin(int skin)
			{
				if (skin != 0)
					rel_goto_loading();
			}
		});
	}
	
	/**
	 * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing Main in the task, so no
	 * duplicate Main is stacked.
	 */
	private void rel_goto_loading()
	{
		DATA.op_style=2;
		Intent intent = new Intent();
		intent.setClass(this, Main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	/**
	 * Only goto_sdk calls this, always with a non-zero skin; values other than 1 and 2 pass both
	 * checks and do nothing.
	 */
	private void rel_goto_start(int skin)
	{
		// Skin 1 returns early if pay11 is non-zero; skin 2 goes on to goto_02.
		if (skin == 1)
		{
			if(DATA.get_instance().get_pay11() != 0)
			{
				return;
			}
			
			DATA.pay_id=4;
			DATA.op_style=1;
			Intent intent = new Intent();
			intent.setClass(this, Main.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		
		if (skin == 2)
		{
			goto_02();
		}
	}
	
	/**
	 * Mirrors the skin 1 path, but checks pay02 and sets pay_id to 5.
	 */
	private void goto_02()
	{
		if(DATA.get_instance().get_pay02() !=0)
		{
			return;
		}
		
		DATA.pay_id=5;
		DATA.op_style=1;
		Intent intent = new Intent();
		intent.setClass(this, Main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	/**
	 * Returns without opening Main only when pay07, pay09 and pay11 are all non-zero; otherwise at
	 * least one slot is still 0 for the switch to choose.
	 */
	private void rel_goto_sdk()
	{
		if(DATA.get_instance().get_pay07()!=0 &&
				DATA.get_instance().get_pay09()!=0 && 
				DATA.get_instance().get_pay11()!=0)
		{
			return;
		}
		
		// pay_id cycles through 1 to 3, wrapping from 4 back to 1.
		DATA.pay_id++;
		
		// A pay_id of 4 or 5 left by rel_goto_start or goto_02 becomes 5 or 6 and also resets to
		// 1.
		if(DATA.pay_id>=4)
		{
			DATA.pay_id=1;
		}
		
		// If the chosen slot is non-zero, a slot still at 0 is picked instead, with the later
		// check winning: in case 1, pay11 beats pay09.
		switch(DATA.pay_id)
		{
			case 1:
				if(DATA.get_instance().get_pay07() != 0)
				{
					if(DATA.get_instance().get_pay09() == 0)
					{
						DATA.pay_id = 2;
					}
					if(DATA.get_instance().get_pay11() == 0)
					{
						DATA.pay_id = 3;
					}
				}
				break;
			// Example: pay_id moves from 1 to 2; pay09 and pay11 are non-zero and pay07 is 0, so
			// only the first inner check fires and pay_id becomes 1.
			case 2:
				if (DATA.get_instance().get_pay09() != 0)
				{
					if (DATA.get_instance().get_pay07() == 0)
					{
						DATA.pay_id = 1;
					}
					if (DATA.get_instance().get_pay11() == 0)
					{
						DATA.pay_id = 3;
					}
				}
				break;
			case 3:
				if (DATA.get_instance().get_pay11() != 0)
				{
					if (DATA.get_instance().get_pay09() == 0)
					{
						DATA.pay_id = 2;
					}
					if (DATA.get_instance().get_pay07() == 0)
					{
						DATA.pay_id = 1;
					}
				}
				break;
		}
		
		DATA.op_style=1;
		Intent intent = new Intent();
		intent.setClass(this, Main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	/**
	 * ddp selects the branch: true hands the skin value to rel_goto_start, and false only needs it
	 * to be non-zero before running rel_goto_sdk.
	 */
	public void goto_sdk(final boolean ddp)
	{
		HttpHelpers.call("kaijia", cop_name, new HttpCallSkin()
		{
			public void GetSkin(int skin)
			{
				if (skin != 0)
				{
					if (ddp)
					{
						rel_goto_start(skin);
					}
					else
					{
						rel_goto_sdk();
					}
				}
			}
		});
	}
	
	/**
	 * Returns whatever the latest pay call stored, or null after clean_cb.
	 */
	public paycallback get_cb()
	{
		return callback;
	}
	
	public void clean_cb()
	{
		callback=null;
	}
	
	private boolean checkDeviceHasNavigationBar(Context context) {
		System.out.println("checkDeviceHasNavigationBar in GameScene return false");
		return false;
	}
	
	/**
	 * Only prints a log line; no window or system UI flags are changed.
	 */
	private void hideNavigationBar() {  
		System.out.println("hideNavigationBar");
	}
	
	/**
	 * instance is assigned before the IAP.init runnable is queued, because that runnable passes
	 * the static instance to IAP.init.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideNavigationBar(); 
		
		instance = this;
		WydExtenderBase.setActivity(this);
		WZNotification.setActivity(this);
		WZWebView.setActivity(this);
		WYDWebView.setActivity(this);
		DeviceHelper.setActivity(this);
		ExpansionFileHelper.setActivity(this);
		WZChannelUtils.setActivity(this);
		WZRunnableUtils.setActivity(this);
		WZRunnableUtils.setGLSurfaceView(Cocos2dxGLSurfaceView.getInstance());
		Utils.setM_activity(this);
		// An InterruptedException from init is swallowed and startup continues.
		try {
			WydCommonUtil.init(this, this);
		} catch (InterruptedException e) {
		}
		// Any operator other than these three leaves DATA.yunyinshang at its previous value.
		switch (WZChannelUtils.checkOperator()) {
		case WZChannelUtils.SIM_OPERATOR_MOBLIE:
			DATA.yunyinshang = DATA.yidong;
			break;
		case WZChannelUtils.SIM_OPERATOR_UNICOM:
			DATA.yunyinshang = DATA.liantong;
			break;
		case WZChannelUtils.SIM_OPERATOR_TELECOM:
			DATA.yunyinshang = DATA.dianxin;
			break;
		}
		IAP = new Demo();
		LOGICAL = new paylogical();
		
		// DATA is loaded before the start count is read, so the stored count is raised by one on
		// each launch.
		final DATA data = new DATA(this);
		data.load();
		DATA.get_instance().set_start_nums(DATA.get_instance().get_start_num() + 1);			
		
		
		Cocos2dxActivity.get_instance().runOnUiThread(new Runnable()
		{
			public void run()
			{
				IAP.init(instance);
			}
		});
		
		try
		{
		// If adding the keep-screen-on flag throws, the exception is ignored and the screen may
		// turn off as usual.
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		catch(Exception e)
		{
		}
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		DeviceHelper.callImageCropperOnResult(requestCode, resultCode, data);
	}
	
	/**
	 * Both view factories return LuaGLSurfaceView, which takes over the back key.
	 */
	public Cocos2dxGLSurfaceView onCreateGLSurfaceView()
	{
		return new LuaGLSurfaceView(this);
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		LuaGLSurfaceView view = new LuaGLSurfaceView(this);  
		// Below Gingerbread an RGB565 config is used, otherwise RGBA8888, both with a 1-bit stencil.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
		 	view.setEGLConfigChooser(5, 6, 5, 0, 0, 1);
		} else {
			view.setEGLConfigChooser(8, 8, 8, 8, 0, 1);
		}
		return view;
	}
	
	/**
	 * System.exit(0) does not return, so the process ends there and super.onDestroy is never
	 * reached.
	 */
	protected void onDestroy()
	{
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		System.exit(0);
		super.onDestroy();
	}
	
	protected void onPause()
	{
		super.onPause();
	}
	
	protected void onResume()
	{
		super.onResume();
	}
	
	protected void onStop()
	{
		super.onStop();
		Log.d("GameScene2", "onStop");
	}
	
	/**
	 * Inner class, so run reaches the outer activity's IAP field; the scene and code are copied
	 * into its own fields.
	 */
	class action implements Runnable
	{
		private GameScene instance;
		private String paycode;

		public action(GameScene scene,String code)
		{
			this.instance = scene;
			this.paycode =code;
			// Thread.run is called rather than start, so IAP.pay runs on the caller's thread
			// before the constructor returns.
			new Thread(this).run();
		}
		
		@Override
		public void run()
		{
			IAP.pay(this.instance, this.paycode, true);
		}
	}
}
