package com.vallelin;

import loon.action.sprite.SpriteBatch;
import loon.core.graphics.opengl.LTexture;

public class button {
	private LTexture button_linqu = null;
	private button_click BC;
	//state
	private static final int state_to_big = 0;
	private static final int state_to_small = 1;
	private static final int state_nomal= 2;
	private int state;
	//param
	private float scale_x;
	private float scale_y;
	private float init_scalex;
	private float init_scaley;
	private int delt_x;
	private int delt_y;
	private boolean is_init;
	private float scale=1.2f;
	private int time  = 6;
	//dyn
	private int big_time;
	private int small_time;
	private int[] linqu_pois;//x,y,width,height
	private int x;
	private int y;
	private int linqu_time;
	public button(LTexture tex ,button_click B,float scale_reg) {
		BC = B;
		button_linqu = tex;
		if (scale_reg!=0) {
			scale = scale_reg;
		}
		linqu_pois = new int[4];
		state=state_nomal;
	}
	
	public  void pressed(float mx,float my){
		if (mx<linqu_pois[0]||mx>linqu_pois[0]+linqu_pois[2]||my<linqu_pois[1]||my>linqu_pois[1]+linqu_pois[3]) {
			return;
		}
		if (state!=state_nomal){
			return;	
		}
		
		BC.on_pressed();
		state=state_to_big;
	}
	
	public void draw(SpriteBatch g ,float x_reg,float y_reg) {
		if (!is_init&&button_linqu!=null) {
			init_scalex = button_linqu.getWidth();
			init_scaley = button_linqu.getHeight();
			is_init = true;
		}
		update();
		if (button_linqu!=null) {
			linqu_pois[0] = (int) x_reg;
			linqu_pois[1] = (int) y_reg;
			linqu_pois[2] = button_linqu.getWidth();
			linqu_pois[3] = button_linqu.getHeight();
			button_linqu.setWidth((int) scale_x);
			button_linqu.setHeight((int) scale_y);
			g.draw(button_linqu, delt_x+ x_reg, delt_y+y_reg);
		}

	}

	private void update_state() {
		switch (state) {
		case state_nomal:
			scale_x = init_scalex;
			scale_y = init_scaley;
			delt_x = 0;
			delt_y=0;
			break;
		case state_to_small:
			scale_x-=2;
			scale_y-=2;
			small_time++;
			if (small_time>=time) {
				small_time = 0;
				state = state_nomal;
			}
			break;
		case state_to_big:
			scale_x+=2;
			scale_y+=2;
			big_time++;
			if (big_time>=time) {
				big_time = 0;
				state = state_to_small;
			}
			break;
		default:
			break;
		}
	}
	private void update(){
		update_state();
	}
}
