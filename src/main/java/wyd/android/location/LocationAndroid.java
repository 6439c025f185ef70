package wyd.android.location;

/**
 * The shared location listener; it runs until stopListener.
 */
public class LocationAndroid {

	/**
	 * Created eagerly, so getInstance never returns null.
	 */
	private static final LocationAndroid instance = new LocationAndroid();
	private boolean running = false;

	public static LocationAndroid getInstance() {
		return instance;
	}

	public boolean isRunning() {
		return running;
	}

	public void stopListener() {
		running = false;
	}
}
