/*
 * Static entry points that forward picture picking to one shared ImageCropper, storage calls to
 * one ExternalStorage instance, and vibration to the system Vibrator obtained from the stored
 * activity. setActivity must run before either vibrate overload, since both read the stored
 * activity without a check; it also hands the same activity to ImageCropper. Picture requests are
 * posted through WZRunnableUtils.runOnMainThread, and activity results reach the cropper through
 * callImageCropperOnResult.
 */
package wyd.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import java.io.FileNotFoundException;
import java.io.IOException;

import wyd.android.ui.ImageCropper;

public class DeviceHelper{
	/**
	 * DeviceHelper.java
	 * 
	 * Static wrappers for platform-dependent operations: picture picking,
	 * external storage access and vibration.
	 * 
	 */
	
	private static ExternalStorage m_externalStorage = new ExternalStorage();
	private static Activity m_activity = null;
	private static ImageCropper m_sharedImageCropper = new ImageCropper();
	
	/**
	 * Passes an activity result straight to the shared cropper, which is created once when the
	 * class is initialised.
	 */
	public static void callImageCropperOnResult(final int requestCode, final int resultCode, final Intent data){
		if(null != m_sharedImageCropper){
			m_sharedImageCropper.onResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * Posts the request instead of calling it directly so that the cropper runs on the main
	 * thread; if WZRunnableUtils has neither a handler nor an activity, runOnMainThread drops the
	 * runnable and nothing happens.
	 */
	public static void choosePictureFromPhotoAlbum(){
		if(null != m_sharedImageCropper){
			WZRunnableUtils.runOnMainThread(new Runnable() {
				
				@Override
				public void run() {
					m_sharedImageCropper.chooseSmallPicture();
				}
			});
		}
	}
	
	public static boolean isHasExternalStorage(){
		return m_externalStorage.isHasExternalStorage();
	}
	
	public static String readDataFromExternalStorage() throws FileNotFoundException, IOException{
		return m_externalStorage.loadData();
	}
	
	public static boolean saveDataToExternalStorage(String data) throws IOException{
		return m_externalStorage.saveData(data);
	}
	
	public static void setActivity(Activity activity){
		m_activity = activity;
		ImageCropper.setActivity(activity);
	}
	
	public static void takePictureByCamera(){
		if(null != m_sharedImageCropper){
			WZRunnableUtils.runOnMainThread(new Runnable() {
				
				@Override
				public void run() {
					m_sharedImageCropper.takeSmallPicture();
				}
			});
		}
	}
	
	/**
	 * Throws NullPointerException if setActivity has not been called yet.
	 */
	public static void vibrate(long milliseconds){
		Vibrator vibrator = (Vibrator)m_activity.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(milliseconds);
	}
	
	public static void vibrate(long[] pattern, boolean isRepeat){
		Vibrator vibrator = (Vibrator)m_activity.getSystemService(Context.VIBRATOR_SERVICE);
		// repeat from index 1 when requested, otherwise play the pattern once
		vibrator.vibrate(pattern, isRepeat ? 1 : -1);
	}
}
