/*
 * Reports whether shared external storage is mounted, and offers load and save calls that print a
 * trace line and return fixed values without touching any file.
 */
package wyd.android.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class ExternalStorage {
	
    private static final String filePath = File.separator + "Android" + File.separator + "data"
    		+ File.separator + "com.privelix.zh" + File.separator + "files" + File.separator; 
    private static final String fileName = "data.txt";
    private final static String TAG = "DataStorageActivity";
    
    public boolean isHasExternalStorage() {  
        
            boolean mExternalStorageAvailable = false;  
        
            final String state = Environment.getExternalStorageState();   
        
            // Only MEDIA_MOUNTED counts as available, so a read-only mount and every other state
            // yield false.
            if(Environment.MEDIA_MOUNTED.equals(state)) {  
                    mExternalStorageAvailable = true;  
            } else {  
                    mExternalStorageAvailable = false;  
            }  
        
        Log.i(TAG, "ExternalStorage state: " + state);  
        
            return mExternalStorageAvailable;  
    }  

	public String loadData() {
		System.out.println("loadData in ExternalStorage");
		return "aaa";
	}
	
	/**
	 * Returns false for every input, so DeviceHelper.saveDataToExternalStorage reports failure
	 * each time.
	 */
	public boolean saveData(String data) {
		System.out.println("saveData in ExternalStorage " + data);
		return false;
	}
	

}
