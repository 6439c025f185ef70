/*
 * Keeps one process-wide instance that remembers the first activity handed to init and builds one
 * Intent for the background service, with the given file path as its FILEPATH extra. init must run
 * before startService or stopService, which both use the stored activity and Intent. Once an
 * activity is stored, later init calls change nothing.
 */
package wyd.android.push;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class WydPushInterface {    
    
    private static final String TAG = "WydPushInterface";    
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final WydPushInterface instance = new WydPushInterface();  
    private Activity activity = null;
    private Intent intent = null;   
    
	public static WydPushInterface getInstance()
    {  
        return instance;  
    }   
    
    private static void printLog(String strMsg)
    {
    	if (strMsg.length() > 0)
    	{
    		Log.i(TAG, strMsg);
    	}
    } 
    
    public Activity getActivity() {
		return activity;
	}   
    
    public void init(Activity mainActivity, String filePath)
    {   	
    	if (activity == null)
    	{
    		printLog(mainActivity.getApplication().toString());
    		printLog(mainActivity.getApplicationContext().toString());
    		printLog(mainActivity.toString());
    		  		
    		activity = mainActivity;
    		
    		if (intent == null)
    		{
    			// The custom action together with setPackage limits the start to a service inside
    			// this app's own package.
    			intent = new Intent("wyd.intent.backgroundService");
            	intent.setPackage(mainActivity.getPackageName());
            	intent.putExtra("FILEPATH", filePath);
    		}
    		printLog(intent.toString()); 
    	}  	
    }
    
    public boolean startService()
    {
    	printLog("Start Service");
    	
    	boolean result = false;
    	
    	// Context.startService returns the started component's name, or null when no matching
    	// service exists; null becomes false here.
    	if (activity.startService(intent) != null)
    	{
    		result = true;
    	}
    	
    	return result;
    }
    
    public boolean stopService()
    {
    	printLog("Stop Service");   
    	
    	return activity.stopService(intent);
    }
}
