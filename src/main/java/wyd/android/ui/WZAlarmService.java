/*
 * Android service whose onStart prints a line; WZNotification.setActivity also passes its activity
 * into the static m_activity here.
 */
package wyd.android.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 闹钟服务
 * 
 *
 */
public class WZAlarmService extends Service{
	private static NotificationManager m_manager = null;
	private static Activity m_activity = null;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service can only be started.
		return null;
	}
	
	// Service被启动时调用
	@Override
	public void onStart(Intent intent, int startId)
	{  
		System.out.println("WZAlarmService onStart");
		
    }
	
    public static void setActivity(Activity activity)
    {
    	m_activity = activity;
    }
    
}
