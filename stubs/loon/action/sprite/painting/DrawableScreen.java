package loon.action.sprite.painting;

import loon.action.sprite.SpriteBatch;
import loon.core.input.LKey;
import loon.core.input.LTouch;
import loon.core.timer.GameTime;

/**
 * Stand-in for the Loon engine's screen: what LGame calls on the screen it runs.
 */
public abstract class DrawableScreen {

	public abstract void loadContent();

	public abstract void unloadContent();

	public abstract void draw(SpriteBatch batch);

	public abstract void update(GameTime gameTime);

	public abstract void pressed(LTouch touch);

	public abstract void released(LTouch touch);

	public abstract void move(LTouch touch);

	public abstract void drag(LTouch touch);

	public abstract void pressed(LKey key);

	public abstract void released(LKey key);
}
