/*
 * Holds an activity set through setActivity and answers copy-to-album requests by printing the
 * path and returning false.
 */
package wyd.android.utils;

import android.app.Activity;

public class WYDSnapshotScreen {
	
	private final static String TAG = "TAG_WYDSnapshotScreen";
	
	private static Activity m_activity = null;

	public static void setActivity(Activity activity) {
		m_activity = activity;
	}

	public static boolean copyToPhotosAlbum(String filePathName){
		System.out.println("copyToPhotosAlbum " + filePathName + "and return fail");
		return false;
	}
}
