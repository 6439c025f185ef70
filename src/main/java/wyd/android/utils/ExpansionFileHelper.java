package wyd.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Static helpers that locate the expansion file under external storage; all of them depend on
 * setActivity having been called first.
 */
public class ExpansionFileHelper {

    protected static Activity g_activity = null;

    /**
    * TAG for debug output
    */
   public static final String TAG = "android_expansion";

	public static final boolean LOGVV = false;

	private static final Pattern CONTENT_DISPOSITION_PATTERN = Pattern.compile("attachment;\\s*filename\\s*=\\s*\"([^\"]*)\"");

	public static Random sRandom = new Random(SystemClock.uptimeMillis());
	
	/** 
	 * Determine whether an file exists
	 * @param fileSize the file expected size.
	 * @param deleteFileOnMismatch set whether delete existin file when size mismatch.
	 * @return true if file exists,false otherwise.
	 */
	public static boolean doesFileExist(long fileSize, boolean deleteFileOnMismatch) {
		// the file may actually exist. Check that its the correct size
		String fileName = generateSaveFileName();
		File fileForNewFile = new File(fileName);

		if (fileForNewFile != null && fileForNewFile.exists()) {
			long fileLength = fileForNewFile.length();
			if (fileLength == fileSize) {
				return true;
			} else if (deleteFileOnMismatch) {
				// delete the file; it shouldn't be there.
				fileForNewFile.delete();
			}
		}
		return false;
	}

	/**
	 * The filename we save the download to
	 */
	public static String generateSaveFileName() {
		String fileName = getExpansionAPKFileName();

		// An empty name means no activity or no package info, and the empty string is passed
		// through so callers see no path.
		if ( fileName.equals( "" ))
			return "";

		String filePath = getSaveFilePath( g_activity );
		filePath += File.separator + fileName;

		return filePath;
	}

	/**
	 * Builds "main.<versionCode>.<package>.obb"; with version code 3 and package a.b this gives
	 * "main.3.a.b.obb".
	 */
	public static String getExpansionAPKFileName()
	{
		if ( g_activity == null )
			return "";

		try {
			int versionCode;
			PackageManager pm = g_activity.getPackageManager();
			PackageInfo info = pm.getPackageInfo( g_activity.getApplication().getPackageName(),0 ) ;
			versionCode = info.versionCode;

			return "main." + versionCode + "." + g_activity.getPackageName() + ".obb";
		} catch ( PackageManager.NameNotFoundException e ) {
			Log.e( TAG,"Error get version code failed", e );
			return "";
		}
	}

	public static final String EXP_PATH = File.separator + "Android" + File.separator
	                                      + "obb"+File.separator;

	/**
	 * Result has the form <external storage root>/Android/obb/<package>, with no trailing
	 * separator, so callers add one before the file name.
	 */
	public static String getSaveFilePath(Context context) {
		return Environment.getExternalStorageDirectory().toString() + EXP_PATH + context.getPackageName();
	}


	/**
	 * Returns true if the shared/external storage is mounted.
	 */
	public static boolean isExternalMediaMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

    public static void setActivity(Activity activity ) {
        ExpansionFileHelper.g_activity = activity;
    }
}
