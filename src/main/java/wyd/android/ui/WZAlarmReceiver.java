/*
 * Receives the alarm broadcasts that WZNotification schedules through AlarmManager, and prints a
 * line for each one.
 */
package wyd.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WZAlarmReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("WZAlarmReceiver onReceive");
	}

}
