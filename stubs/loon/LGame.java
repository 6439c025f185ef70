package loon;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import loon.action.sprite.SpriteBatch;
import loon.action.sprite.painting.DrawableScreen;
import loon.core.input.LTouch;
import loon.core.timer.GameTime;

/**
 * Stand-in for the Loon engine's game activity: runs one screen, a frame at setting.fps on the
 * main looper (update, then draw into the bitmap that its view shows), and hands the view's
 * touches, scaled to the setting's size, to the screen.
 */
public abstract class LGame extends Activity {

	public static class LSetting {
		public int width = 480;
		public int height = 320;
		public int fps = 60;
		public boolean landscape;
		public boolean showFPS;
	}

	private static LGame current = null;

	public int translate_effect;
	protected boolean gamePadBackExit = true;
	protected boolean showLogo = true;
	protected boolean showMemory;

	private LSetting setting;
	private DrawableScreen screen;
	private Bitmap frame;
	private SpriteBatch batch;
	private ImageView view;
	private boolean running;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable loop = new Runnable() {
		@Override
		public void run() {
			if (!running) {
				return;
			}
			screen.update(new GameTime());
			frame.eraseColor(0xff000000);
			screen.draw(batch);
			view.setImageBitmap(frame);
			handler.postDelayed(this, 1000 / setting.fps);
		}
	};

	public static LGame getCurrent() {
		return current;
	}

	public abstract void onMain();

	public abstract void onGamePaused();

	public abstract void onGameResumed();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
		view = new ImageView(this);
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float x = v.getWidth() > 0 ? event.getX() * setting.width / v.getWidth() : event.getX();
				float y = v.getHeight() > 0 ? event.getY() * setting.height / v.getHeight() : event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					screen.pressed(new LTouch(x, y));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					screen.released(new LTouch(x, y));
				}
				return true;
			}
		});
		setContentView(view);
		onMain();
	}

	public void register(LSetting setting, Class<? extends DrawableScreen> screenClass) {
		this.setting = setting;
		frame = Bitmap.createBitmap(setting.width, setting.height, Bitmap.Config.ARGB_8888);
		batch = new SpriteBatch(new Canvas(frame));
		try {
			screen = screenClass.newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		screen.loadContent();
	}

	public DrawableScreen getScreen() {
		return screen;
	}

	public Bitmap getFrame() {
		return frame;
	}

	@Override
	protected void onResume() {
		super.onResume();
		running = true;
		handler.post(loop);
		onGameResumed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		running = false;
		handler.removeCallbacks(loop);
		onGamePaused();
	}

	public void setGamePadBackExit(boolean exit) {
		gamePadBackExit = exit;
	}

	public void setShowLogo(boolean show) {
		showLogo = show;
	}

	public void setShowMemory(boolean show) {
		showMemory = show;
	}
}
