/*
 * Static device queries that take a Context. The answer from getNetState decides whether
 * BackGroundService.DownloadFile starts a download, and getIMEI returns a fixed string.
 */
package wyd.android.push.util;

import android.content.Context;
import android.util.Log;

public class MobileInfoUtil {
	
	private static final String TAG = "MobileInfoUtil";
	
	private static void printLog(String strMsg)
    {
    	if (strMsg.length() > 0)
    	{
    		Log.i(TAG, strMsg);
    	}
    }
	
	public static String getIMEI(Context context)
	{
		return "000000000000000";
	}
	
	public static boolean getNetState(Context context)
	{
		return false;
	}
}
