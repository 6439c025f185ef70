/*
 * Schedules and cancels local notifications through AlarmManager. Callers put the id, title and
 * content into static state. scheduleLocalNotification then sets an RTC alarm that broadcasts
 * those values to WZAlarmReceiver, with the id as the request code. setActivity must run first,
 * because both scheduling and removal use the activity as their context.
 */
package wyd.android.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

/**
 * 本地通知信息，每个Notification单独设置一个requestCode（闹钟id），
 * 这里仅提供闹钟的处理方法，闹钟接收跟闹钟服务另外处理
 * 
 *
 */
public class WZNotification {
	private static Activity m_activity = null;
	/**
	 * One bundle serves every notification, so a title or content set earlier carries into later
	 * schedules unless it is overwritten.
	 */
	private static Bundle m_bundle = new Bundle();
	private static int m_id = 0;
	private static long m_time = 0;
	private static PendingIntent pendingIntent;

	public static void setNotiId(int id) {
		System.out.println("setNotiId key=" + id);		
		m_id = id;
	}
	
	public static void setPushTimeWithString(String time) {
		System.out.println("setPushTimeWithString in WZNotification " + time);
	}
	
	public static void setPushContent(String content) {
		m_bundle.putString("content", content);
	}
	
	public static void setTitle(String title) {
		m_bundle.putString("title", title);
	}
	
	public static void openURL(String url) {
		System.out.println("openURL in WZNotification");
	}

	
	public static boolean scheduleLocalNotification() {
		Intent intent = new Intent(m_activity, WZAlarmReceiver.class);
		intent.putExtras(m_bundle);
		System.out.print(m_bundle);
		// The request code is m_id, so scheduling again with the same id updates that PendingIntent's
		// extras.
		pendingIntent = PendingIntent.getBroadcast(m_activity, m_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) m_activity.getSystemService(Activity.ALARM_SERVICE);
		// RTC reads m_time as wall-clock milliseconds and does not wake the device; a time in the
		// past, such as the initial 0, fires at once.
		am.set(AlarmManager.RTC, m_time, pendingIntent);
		System.out.println("scheduleLocalNotification MSG_NOTIFY");	
		
		return true;
	}
	
	public static void setActivity(Activity activity)
    {
    	m_activity = activity;
    	WZAlarmService.setActivity(activity);
    }
    
    public static void removeLocalNotificationByNotiId(int id) {
    	System.out.println("removeLocalNotificationByNotiId key=" + id);
        AlarmManager am = (AlarmManager)m_activity.getSystemService(Activity.ALARM_SERVICE);
        
        Intent i = new Intent(m_activity, WZAlarmReceiver.class);
        // PendingIntent matching ignores extras, so the same receiver class and request code find
        // the scheduled alarm, and cancel removes it.
        PendingIntent pi = PendingIntent.getBroadcast(m_activity, id, i, 0);  
        am.cancel(pi);
    	
    }
}
