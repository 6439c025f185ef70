package wyd.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the SDK delegates that the linkers register.
 */
public class WydDelegateManager {

	/**
	 * Static, so entries last as long as the class does. A delegate added twice is held twice.
	 */
	private static final List<Object> delegates = new ArrayList<Object>();

	public static void addDelegate(Object delegate) {
		delegates.add(delegate);
	}
}
