package com.vallelin;

import com.studio.motionwelder.TOOL;

import loon.action.sprite.SpriteBatch;
import loon.action.sprite.painting.DrawableScreen;
import loon.core.graphics.opengl.LTexture;
import loon.core.input.LKey;
import loon.core.input.LTouch;
import loon.core.timer.GameTime;

public class load_canvas extends DrawableScreen {
	private LTexture pic;
	private LTexture load;
	private int ang;
	@Override
	public void drag(LTouch touch) {

	}

	@Override
	public void draw(SpriteBatch batch) {
		if (pic!=null) {
			batch.draw(pic, 0, 0);
		}
		if (load!=null) {
			batch.draw(load, 400-load.getWidth()/2,240-load.getHeight()/2, load.getWidth(), load.getHeight(),ang -= 2);			
		}
	}

	@Override
	public void loadContent() {
		pic = TOOL.create_img("/load.jpg");
		load = TOOL.create_img("/loading.png");
	}

	@Override
	public void move(LTouch touch) {

	}

	@Override
	public void pressed(LTouch touch) {

	}

	@Override
	public void pressed(LKey key) {

	}

	@Override
	public void released(LTouch touch) {

	}

	@Override
	public void released(LKey key) {

	}

	@Override
	public void unloadContent() {

	}

	private int time;
	@Override
	public void update(GameTime gameTime) {
		time++;
		if (time>=300) {
			Main.get_instance().back();
		}
	}

}
