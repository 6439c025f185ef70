/*
 * Keeps one shared instance, reached through getInstance, whose notification fields are what
 * getWydNotify returns. printLog writes non-empty messages to the Android log under TAG.
 */
package wyd.android.push.util;

import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import wyd.android.push.model.Notice;
import wyd.android.push.model.WydNotify;

public class NotifyParserUtil {
	private static final String TAG = "NotifyParserUtil";
	private WydNotify wydNotify = null;
	private Notice notice = null;

	/**
	 * Created when the class loads, so every getInstance call returns this same object and its
	 * fields are shared by all callers.
	 */
	private static final NotifyParserUtil instance = new NotifyParserUtil();

	public static NotifyParserUtil getInstance() {
		return instance;
	}

	public boolean parseTask(String xml) {
		return false;
	}

	private void parseRoot(XmlPullParser parser) {

	}

	private void parseNotice(XmlPullParser parser) {

	}

	private void parseMessage(XmlPullParser parser) {

	}

	private void parseFilter(XmlPullParser parser) {

	}

	/**
	 * Integer.parseInt throws NumberFormatException for null, empty, non-decimal or
	 * out-of-int-range text: "12" gives 12, but "12a" throws.
	 */
	private int getIntValue(String value) {
		return Integer.parseInt(value);
	}

	public WydNotify getWydNotify() {
		return wydNotify;
	}

	void checkResult() {
		printLog("wydNotify is null");
	}

	/**
	 * Empty messages are skipped; a null msg throws NullPointerException at length().
	 */
	private static final void printLog(String msg) {
		if (msg.length() > 0) {

			Log.i(TAG, msg);
		}
	}
}
