/*
 * Posts and cancels one status-bar notification for a stored activity, and can ask the system to
 * expand the notification panel. showNotification saves the title, content, icon and link in
 * fields and then posts; cancelNotification removes the notification with the same ID. Tapping the
 * notification relaunches the stored activity's class as a launcher entry. The count shown on the
 * notification is static, so it grows across every instance and is never reset.
 */
package wyd.android.push.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

public class NotificationUtil {
	
	private static final String TAG = "NotificationUtil";	 
	private Activity activity = null;
	private int iIcon = 0;
	/**
	 * Never assigned, so every post and cancel from every instance uses ID 0, and a new post
	 * replaces the one already shown.
	 */
	private int iId = 0;
	private static int iNumbers = 0;
	private String strContent = "";
	private String strLink = "";
	private String strTitle = "";
	
	public NotificationUtil(Activity mainActivity) 
	{  
		PrintLog(mainActivity.toString());
		PrintLog(mainActivity.getApplicationContext().toString());
		PrintLog(mainActivity.getClass().toString());
		PrintLog(mainActivity.toString());
		
		activity = mainActivity;
	} 
	
	@SuppressWarnings("deprecation")
	private void NotifyFunc(boolean bShow)
	{	
		
		NotificationManager notificationManager = (NotificationManager) 
				activity.getSystemService(Context.NOTIFICATION_SERVICE);
		
		if(bShow)
		{
			// The second argument is the ticker text, so the title also scrolls in the status bar.
			// This constructor and setLatestEventInfo are the deprecated calls that the annotation
			// above silences.
			Notification notification = new Notification(iIcon, strTitle,
					System.currentTimeMillis());
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setClass(activity.getApplicationContext(), activity.getClass());
			// NEW_TASK lets the launch start from outside an activity stack. Combined with MAIN
			// and LAUNCHER, RESET_TASK_IF_NEEDED brings an existing task forward the way a
			// launcher tap does.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			PendingIntent pendingIntent = 
					PendingIntent.getActivity(activity, 0, intent, 0);
			notification.setLatestEventInfo(activity, strTitle, strContent, pendingIntent);
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			// AUTO_CANCEL removes the notification when it is tapped, and NO_CLEAR keeps it
			// through a clear-all.
			notification.flags |= Notification.FLAG_NO_CLEAR;
			iNumbers++;
			notification.number = iNumbers;
			PrintLog("notification.number: " + iNumbers);
			// The first value is the delay before vibrating, then on and off durations in
			// milliseconds alternate: wait 100, vibrate 250, pause 500, vibrate 500.
			notification.vibrate = new long[] { 100, 250, 500, 500};
			
			notificationManager.notify(iId, notification);
		}
		else
		{
			notificationManager.cancel(iId);
		}
	}
	
	private static void PrintLog(String strMsg)
    {
    	if (strMsg.length() > 0)
    	{
    		Log.i(TAG, strMsg);
    	}
    }
    
    // 取消通知栏
    public void cancelNotification()
    {
    	PrintLog("cancelNotification");
    	
    	NotifyFunc(false);
    } 
    
    // 展开通知栏
    public void expandNotify()
    {    
    	try 
    	{
			// The status bar service and its class are outside the public SDK, so both are reached
			// by name and reflection. Any lookup or invocation failure is caught and only printed.
			Object statusBarManager = activity.getSystemService("statusbar");
			Class statusBarManagerClass = Class.forName("android.app.StatusBarManager");
			
			if (statusBarManager != null)
			{
				// The method is named expandNotificationsPanel from API 17 on.
				Method expand = statusBarManagerClass.getMethod(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN ? "expand" : "expandNotificationsPanel");
				expand.setAccessible(true);
				expand.invoke(statusBarManager);
			}
    	}	
		catch (Exception e)
		{
			e.printStackTrace();
		}
    } 
	
	public void showNotification(String strTitle, String strContent, int iIcon, String strLink) 
	{

		PrintLog("ShowNotification");

		this.strTitle = strTitle;
		this.strContent = strContent;
		this.iIcon = iIcon; 
		this.strLink = strLink; 

		PrintLog("Title: " + this.strTitle);
		PrintLog("Content: " + this.strContent);
		PrintLog("Icon: " + this.iIcon);
		PrintLog("Link: " + this.strLink);

		 // 调用通知栏显示方法 
		this.NotifyFunc(true);
	}
}
