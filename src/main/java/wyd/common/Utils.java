/*
 * Holds a shared Activity for static helpers and uses it to check network connectivity, while the
 * file helpers only log their arguments and return fixed results. setM_activity must be called
 * before isNetworkAvailable, because that method reaches the connectivity service through the
 * stored Activity.
 */
package wyd.common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

/**
 * 工具类,包含文件操作及判断断网情况
 */

public class Utils {

	private static final String TAG = "Utils";

	/**
	 * Starts as null and stays null until setM_activity runs; isNetworkAvailable uses it without a
	 * null check, so calling that method first throws a NullPointerException.
	 */
	private static Activity m_activity;

	public static Activity getM_activity() {
		return m_activity;
	}

	public static void setM_activity(Activity m_activity) {
		Utils.m_activity = m_activity;
	}

	/**
	 * 读取文件内容(空实现,只打印日志并返回空串)
	 */
	public static String ReadFile(String path) {
		System.out.println("readFile in Utiles " + path);
		return "";
	}

	/**
	 * 写文件(空实现,只打印日志)
	 */
	public static void WriteFile(String paramString1, String paramString2)
			throws IOException {
		System.out
				.println("WriteFile in Utils paramString1 is " + paramString1
						+ " paramString2 is " + paramString2);
	}

	/**
	 * 空实现,只打印日志
	 */
	public static void assetsFileToSD(String assetsPath, String target)
			throws IOException {

		System.out.println("assetsFileToSD in Utils");

	}

	/**
	 * 拷贝文件(空实现,总是返回false)
	 */
	public static boolean copyFile(String oldPath, String newPath) {
		System.out.println("copyFile in Utils");
		return false;
	}

	/**
	 * 拷贝目录(空实现,总是返回false)
	 */
	public static boolean copyFolder(String oldPath, String newPath) {
		System.out.println("copyFolder in Utils");
		return false;
	}

	/**
	 * 下载并保存文件(空实现,总是返回false)
	 */
	public static Boolean downloadSave(String newurl, String savePath) {
		System.out.println("downloadSave in Utils");
		return false;
	}

	/**
	 * 判断是否创建有快捷方式(总是返回false)
	 */
	public static boolean hasShortCut(String name) {
		System.out.println("hasShortCut in Utils " + name
				+ " and return false");
		return false;
	}

	/**
	 * 判断是否有网络连接
	 */
	public static boolean isNetworkAvailable() {
		boolean status = true;

		ConnectivityManager connectivity = (ConnectivityManager) Utils.m_activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();

		// A null active network means there is no connection at all, so the per-type lookups below
		// are never reached.
		if (networkInfo == null || (!networkInfo.isAvailable())) {
			status = false;
		} else {
			// With an active network, the result is true when either the Wi-Fi entry or the mobile
			// entry reports itself available; an available Wi-Fi entry short-circuits the
			// expression, so the mobile entry is not queried.
			status = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
					.isAvailable()
					|| connectivity
							.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
							.isAvailable();
		}
		return status;
	}

}
