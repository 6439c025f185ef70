package com.vallelin;

import android.content.Intent;

import com.aspire.demo.Demo;
import com.studio.motionwelder.sdk;
import com.fendedor.tank2.GameScene;

import loon.LGame;
import loon.core.graphics.opengl.LTexture;

public class Main  extends LGame {
	public static Main instance;
	private sdk SDK;
	@Override
	public void onGamePaused() {
		
	}

	@Override
	public void onGameResumed() {
	

	}

	@Override
	public void onMain() {
		 translate_effect = -1;
		LTexture.ALL_LINEAR=true;
		Main.LSetting setting = new Main.LSetting(); // 设置
		setting.width = 800;
		setting.height = 480;
		setting.fps = 60;
		setting.landscape = true;
		setting.showFPS=false;
		if (DATA.op_style==DATA.style_jife) {
			register(setting, drawCanvas.class);
		} else{
			register(setting, load_canvas.class);
		}
		setGamePadBackExit(false);
		setShowLogo(false);
		setShowMemory(false);

		instance = this;
		SDK= new sdk(instance);
	}
	
	public void pay(String ID,boolean is_temp){
		 Demo.get_IAP().pay(instance,ID ,is_temp); 
	}
	
	public static Main get_instance(){
		return instance;
	}

	public void back() {
		Intent intent = new Intent();
		intent.setClass(this, GameScene.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

}
