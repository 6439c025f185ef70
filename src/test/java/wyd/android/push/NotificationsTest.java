package wyd.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fendedor.tank2.Game;
import com.fendedor.tank2.GameScene;
import com.wellaren.yhcs.game.qq.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import wyd.android.push.service.BackGroundService;
import wyd.android.push.util.DataBaseUtil;
import wyd.android.push.util.DateTimeUtil;
import wyd.android.push.util.NotificationUtil;
import wyd.android.ui.WZAlarmReceiver;
import wyd.android.ui.WZNotification;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

	@Test
	public void notificationShowsCountsAndCancels() {
		GameScene game = Game.launch();
		NotificationManager manager = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationUtil util = new NotificationUtil(game);
		util.showNotification("Title", "Content", R.drawable.icon, "http://link");
		Notification first = shadowOf(manager).getNotification(0);
		assertEquals("Title", first.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Content", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.icon, first.icon);
		util.showNotification("Again", "More", R.drawable.icon, "");
		// The second show reuses id 0, so the manager still holds a single notification and its
		// number rises by one.
		Notification second = shadowOf(manager).getNotification(0);
		assertEquals(first.number + 1, second.number);
		assertEquals(1, shadowOf(manager).size());
		util.cancelNotification();
		assertEquals(0, shadowOf(manager).size());

		// stderr is swapped to catch anything expandNotify prints and is restored in finally, so a
		// throw cannot leave the stream redirected.
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try {
			util.expandNotify();
		} finally {
			System.setErr(err);
		}
		assertEquals("", printed.toString());
	}

	@Test
	public void localNotificationIsScheduledAndRemovedById() {
		GameScene game = Game.launch();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE));
		// The id set here must come back as the alarm's request code, and removing by that same id
		// must leave no scheduled alarm.
		WZNotification.setNotiId(5);
		WZNotification.setTitle("Daily");
		WZNotification.setPushContent("Come back");
		assertTrue(WZNotification.scheduleLocalNotification());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(WZAlarmReceiver.class.getName(), fired.getComponent().getClassName());
		assertEquals("Daily", fired.getStringExtra("title"));
		assertEquals("Come back", fired.getStringExtra("content"));
		assertEquals(5, shadowOf(alarm.operation).getRequestCode());
		WZNotification.removeLocalNotificationByNotiId(5);
		assertNull(alarms.getNextScheduledAlarm());
	}

	@Test
	public void pushServiceStartsAndStops() {
		GameScene game = Game.launch();
		WydPushInterface push = WydPushInterface.getInstance();
		push.init(game, "notices.xml");
		assertTrue(push.startService());
		assertTrue(push.stopService());
		// Shadows record started and stopped services, so both calls above can be checked after
		// the fact.
		Intent started = shadowOf(game).getNextStartedService();
		assertEquals("notices.xml", started.getStringExtra("FILEPATH"));
		// resolveService finds the service only if the manifest declares it for this intent.
		assertEquals(BackGroundService.class.getName(),
				game.getPackageManager().resolveService(started, 0).serviceInfo.name);
		assertEquals("wyd.intent.backgroundService", shadowOf(game).getNextStoppedService().getAction());
		BackGroundService service = Robolectric.buildService(BackGroundService.class, started).create().startCommand(0, 1).get();
		assertFalse(service.GetThreadState());
	}

	@Test
	public void databaseIsCreatedWithItsTable() {
		GameScene game = Game.launch();
		// Building DataBaseUtil and asking for its path must already leave task.db with table
		// t_record; a read-only open creates nothing itself.
		String path = new DataBaseUtil(game).getDatabasePath();
		assertTrue(path, path.endsWith("task.db"));
		SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
		Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name = ?",
				new String[] { "table", "t_record" });
		assertEquals(1, cursor.getCount());
		cursor.close();
		db.close();
	}

	@Test
	public void datesAreFormattedPaddedAndParsed() {
		// Parsing, then formatting back, must round-trip in the local zone; the time form always
		// carries milliseconds, here ".000".
		long millis = DateTimeUtil.getDateTime("2024-03-05 07:08:09");
		assertEquals("2024-03-05 07:08:09", DateTimeUtil.getDateTimeString(millis));
		assertEquals("2024-03-05", DateTimeUtil.getDateString(millis));
		assertEquals("07:08:09.000", DateTimeUtil.getTimeString(millis));
		// A millis value of 0 must give today's date, whose dashed form with the dashes removed
		// equals getCurrentDateString.
		assertEquals(DateTimeUtil.getCurrentDateString(), DateTimeUtil.getDateString(0).replace("-", ""));
		// Blank, malformed and null input give 0 instead of throwing.
		assertEquals(0, DateTimeUtil.getDateTime("  "));
		assertEquals(0, DateTimeUtil.getDateTime("5 March"));
		assertEquals(0, DateTimeUtil.getDateTime(null));
	}
}
