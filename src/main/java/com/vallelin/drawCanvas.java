package com.vallelin;

import com.aspire.demo.paycallback;
import com.studio.motionwelder.MSimpleAnimationPlayer;
import com.studio.motionwelder.TOOL;

import loon.action.sprite.SpriteBatch;
import loon.action.sprite.painting.DrawableScreen;
import loon.core.graphics.opengl.LTexture;
import loon.core.input.LKey;
import loon.core.input.LTouch;
import loon.core.timer.GameTime;

public class drawCanvas  extends DrawableScreen {

	private LTexture pic_07;
	private LTexture pic_09;
	private LTexture pic_11;
	private LTexture pic_02;
	private LTexture button_linqu;
	private LTexture button_close;
	private button BUTTON_LINQU = null;
	private button BUTTON_CLOSE = null;
	private int id;
	static paycallback callback;
	private MSimpleAnimationPlayer player;
	public static drawCanvas instance;
	public  drawCanvas  get_instance(){
		return instance;
	}
	public void clean_cb(){
		callback = null;
	}
	
	public  paycallback get_cb(){
		return callback;
	}

	@Override
	public void draw(SpriteBatch batch) {


		if (DATA.pay_id==1&&pic_07!=null) {
			batch.draw(pic_07, 0, 0);
		}
		if (DATA.pay_id==2&&pic_09!=null) {
			batch.draw(pic_09, 0, 0);
		}
		if ((DATA.pay_id==3||DATA.pay_id==4)&&pic_11!=null) {
			batch.draw(pic_11, 0, 0);
		}
		if ((DATA.pay_id==5) &&pic_02!=null) {
			batch.draw(pic_02, 0, 0);
		}
		if (BUTTON_LINQU!=null) {
			BUTTON_LINQU.draw(batch, 400-button_linqu.getWidth()/2,480-button_linqu.getHeight());
		}
		if (BUTTON_CLOSE!=null) {
			BUTTON_CLOSE.draw(batch, 613, 52);
		}
	}


	@Override
	public void loadContent() {
		instance = this;
		pic_07 = TOOL.create_img("/07.png");
		pic_09 = TOOL.create_img("/09.png");
		pic_11 = TOOL.create_img("/11.png");
		pic_02 = TOOL.create_img("/02.png");
		button_linqu = TOOL.create_img("/get.png");
		button_close = TOOL.create_img("/close.png");
		BUTTON_CLOSE = new button(button_close, new button_click() {
			
			@Override
			public void on_pressed() {
				Main.get_instance().back();
			}
		}, 1.2f);
		BUTTON_LINQU= new button(button_linqu, new button_click() {
			
			@Override
			public void on_pressed() {
				callback = new paycallback() {
					
					@Override
					public void pay_success() {
						if (DATA.pay_id==1) {
							paylogical.get_instance().state =	paylogical.state_pay07;
						}else if (DATA.pay_id==2) {
							paylogical.get_instance().state =	paylogical.state_pay09;
						}else if (DATA.pay_id==3) {
							paylogical.get_instance().state =	paylogical.state_pay11;
						}else if (DATA.pay_id==4) {
							paylogical.get_instance().state =	paylogical.state_pay_start;
						}else if (DATA.pay_id==5) {
							paylogical.get_instance().state =	paylogical.state_pay02;
						}
						Main.get_instance().back();

					}
					
					@Override
					public void pay_fail() {
						paylogical.get_instance().state =paylogical.state_nomal; 
						callback = null;
					}
				};
				if (DATA.pay_id==1) {
					switch (DATA.yunyinshang) {
					case DATA.yidong:
						Main.get_instance().pay("007", true);	
						break;
					case DATA.liantong:
						DATA.unin_paycode = "007";
						Main.get_instance().pay("007", true);	
						break;
					case DATA.dianxin:
						DATA.egame_paycode="TOOL7";
						Main.get_instance().pay("007", true);	
						break;
					default:
						break;
					}
				}
				if (DATA.pay_id==2) {
					switch (DATA.yunyinshang) {
					case DATA.yidong:
						Main.get_instance().pay("009", false);	
						break;
					case DATA.liantong:
						DATA.unin_paycode = "009";
						Main.get_instance().pay("009", false);	
						break;
					case DATA.dianxin:
						DATA.egame_paycode="TOOL9";
						Main.get_instance().pay("009", false);	
						break;
					}
				}
				if (DATA.pay_id==3) {
					switch (DATA.yunyinshang) {
					case DATA.yidong:
						Main.get_instance().pay("011", false);	
						break;
					case DATA.liantong:
						DATA.unin_paycode = "010";
						Main.get_instance().pay("011", false);	
						break;
					case DATA.dianxin:
						DATA.egame_paycode="TOOL10";
						Main.get_instance().pay("011", false);	
						break;
					}
				}
				if (DATA.pay_id==4) {
					switch (DATA.yunyinshang) {
					case DATA.yidong:
						Main.get_instance().pay("011", false);	
						break;
					case DATA.liantong:
						DATA.unin_paycode = "010";
						Main.get_instance().pay("011", false);	
						break;
					case DATA.dianxin:
						DATA.egame_paycode="TOOL10";
						Main.get_instance().pay("011", false);	
						break;
					}
				}
				if (DATA.pay_id==5) {
					switch (DATA.yunyinshang) {
					case DATA.yidong:
						Main.get_instance().pay("002", true);	
						break;
					case DATA.liantong:
						DATA.unin_paycode = "002";
						Main.get_instance().pay("002", true);	
						break;
					case DATA.dianxin:
						DATA.egame_paycode="TOOL2";
						Main.get_instance().pay("002", true);	
						break;
					}
				}
			}
		}, 1.2f);
	}

	@Override
	public void unloadContent() {

	}

	@Override
	public void pressed(LKey key) {

	}

	@Override
	public void released(LKey key) {

	}

	@Override
	public void update(GameTime gameTime) {
	}

	@Override
	public void pressed(LTouch e) {
		float x = e.getX();
		float y = e.getY();
		if (BUTTON_LINQU!=null) {
			BUTTON_LINQU.pressed(x, y);
		}
		if (BUTTON_CLOSE!=null) {
			BUTTON_CLOSE.pressed(x, y);
		}
	}

	@Override
	public void released(LTouch e) {

	}

	@Override
	public void move(LTouch e) {

	}

	@Override
	public void drag(LTouch e) {

	}

}
