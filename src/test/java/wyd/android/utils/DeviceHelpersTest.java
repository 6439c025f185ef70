package wyd.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;

import com.fendedor.tank2.Game;
import com.fendedor.tank2.GameScene;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowVibrator;

import wyd.android.ui.ImageCropper;
import wyd.android.ui.WYDWebView;
import wyd.android.ui.WZLocation;
import wyd.android.ui.WZWebView;
import wyd.common.Utils;

@RunWith(RobolectricTestRunner.class)
public class DeviceHelpersTest {

	@Test
	public void vibratesOnceOrInAPattern() {
		GameScene game = Game.launch();
		ShadowVibrator vibrator = shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE));
		DeviceHelper.vibrate(120);
		assertEquals(120, vibrator.getMilliseconds());
		// With true the pattern repeats from index 1; with false the repeat index is -1, so it
		// plays once.
		DeviceHelper.vibrate(new long[] { 10, 20, 30 }, true);
		assertEquals(1, vibrator.getRepeat());
		DeviceHelper.vibrate(new long[] { 10, 20 }, false);
		assertEquals(-1, vibrator.getRepeat());
	}

	@Test
	public void picturesFromAlbumAndCameraAreKeptSmall() throws Exception {
		GameScene game = Game.launch();
		File kept = new File(game.getFilesDir(), ImageCropper.PICTURE_NAME);
		ShadowActivity activity = shadowOf(game);

		DeviceHelper.takePictureByCamera();
		Game.idle();
		Intent camera = activity.peekNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// A cancelled result writes no file.
		activity.receiveResult(camera, Activity.RESULT_CANCELED, new Intent());
		assertFalse(kept.exists());
		// Request code 1 is not the camera's code here, so its result must be ignored even though
		// it carries a bitmap.
		activity.callOnActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
		assertFalse(kept.exists());
		activity.receiveResult(camera, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
		// Only the OK result answering the camera request saves the bitmap; the file is deleted so
		// the album step starts without it.
		assertTrue(kept.length() > 0);
		assertTrue(kept.delete());

		DeviceHelper.choosePictureFromPhotoAlbum();
		Game.idle();
		Intent album = activity.peekNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, album.getAction());
		// Intent.setData clears the type and setType clears the data, so both can be present only
		// if the intent was built with setDataAndType.
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.getData());
		assertEquals("image/*", album.getType());
		Uri picture = Uri.parse("content://media/external/images/1");
		// The content resolver serves a bundled asset for the picked uri, so the picture can be
		// read back and kept.
		shadowOf(game.getContentResolver()).registerInputStream(picture,
				new ByteArrayInputStream(readAsset(game, "07.png")));
		activity.receiveResult(album, Activity.RESULT_OK, new Intent().setData(picture));
		assertTrue(kept.length() > 0);
	}

	/**
	 * Returns the asset's bytes so they can be registered as a content stream.
	 */
	private static byte[] readAsset(Context context, String name) throws Exception {
		java.io.InputStream in = context.getAssets().open(name);
		byte[] bytes = new byte[in.available()];
		in.read(bytes);
		in.close();
		return bytes;
	}

	@Test
	public void expansionFileIsNamedFoundAndDeletedOnSizeMismatch() throws Exception {
		Game.launch();
		// The name follows main.<version>.<package>.obb inside Android/obb/<package>/ on external
		// storage.
		assertEquals("main.1.com.wellaren.yhcs.game.qq.obb", ExpansionFileHelper.getExpansionAPKFileName());
		File obb = new File(ExpansionFileHelper.generateSaveFileName());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Android/obb/com.wellaren.yhcs.game.qq/"
				+ "main.1.com.wellaren.yhcs.game.qq.obb"), obb);
		// The call is true only when the file exists with exactly the given length in bytes.
		assertFalse(ExpansionFileHelper.doesFileExist(3, true));
		obb.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(obb);
		out.write(new byte[] { 1, 2, 3 });
		out.close();
		assertTrue(ExpansionFileHelper.doesFileExist(3, true));
		// On a size mismatch the file is deleted only when the second argument is true.
		assertFalse(ExpansionFileHelper.doesFileExist(5, false));
		assertTrue(obb.exists());
		assertFalse(ExpansionFileHelper.doesFileExist(5, true));
		assertFalse(obb.exists());
	}

	@Test
	public void channelUtilsReadTheTelephony() {
		GameScene game = Game.launch();
		// The phone-state permissions are granted first, because these getters read phone identity
		// under a permission check.
		shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				"android.permission.READ_PRIVILEGED_PHONE_STATE");
		TelephonyManager telephony = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setLine1Number("13800000000");
		shadowOf(telephony).setNetworkOperator("46003");
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
		shadowOf(telephony).setSubscriberId("460030000000000");
		assertEquals("13800000000", WZChannelUtils.getLine1Number());
		assertEquals("46003", WZChannelUtils.getNetworkOperator());
		assertEquals(TelephonyManager.SIM_STATE_READY, WZChannelUtils.getSimState());
		assertEquals("460030000000000", WZChannelUtils.getSubscriberId());
	}

	@Test
	public void runnersUseTheMainAndGlThreads() {
		Game.launch();
		List<String> ran = new ArrayList<String>();
		// Neither runnable runs inline; both wait until the loopers are idled and then run in the
		// order they were posted.
		WZRunnableUtils.runOnMainThread(() -> ran.add("main"));
		WZRunnableUtils.runOnGLThread(() -> ran.add("gl"));
		assertEquals("[]", ran.toString());
		Game.idle();
		assertEquals("[main, gl]", ran.toString());
	}

	@Test
	public void commonUtilDescribesTheDeviceAndOpensUrls() throws Exception {
		GameScene game = Game.launch();
		ConnectivityManager connectivity = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		String type = connectivity.getActiveNetworkInfo().getTypeName();
		String device = (String) WydCommonUtil.getDevice();
		// The device description is a query-string fragment; its name part is empty.
		assertTrue(device, device.startsWith("&name=&model="));
		assertTrue(device, device.contains("&systemName=Android&systemVersion="));
		assertTrue(device, device.contains("&netType=" + type + "&netSubType="));
		assertTrue(Utils.isNetworkAvailable());

		// BrowUrl starts the view activity at once, while ASynBrowUrl does so only after the
		// looper is idled.
		WydCommonUtil.BrowUrl("http://127.0.0.1/a");
		assertEquals(Uri.parse("http://127.0.0.1/a"), shadowOf(game).getNextStartedActivity().getData());
		WydCommonUtil.ASynBrowUrl("http://127.0.0.1/b");
		Game.idle();
		Intent opened = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(Uri.parse("http://127.0.0.1/b"), opened.getData());

		// The shadow uses 4096-byte blocks, and only the 512 available blocks count: 512 * 4096 /
		// 1024 / 1024 = 2 MB. Unmounted storage gives 0.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1024, 600, 512);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertEquals(0, WydCommonUtil.getFreeDiskSpace());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals(512L * 4096 / 1024 / 1024, WydCommonUtil.getFreeDiskSpace());

		// Without an active network, type and subtype are empty strings and the network counts as
		// unavailable.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals("", WydCommonUtil.getNetType());
		assertEquals("", WydCommonUtil.getNetSubType());
		assertFalse(Utils.isNetworkAvailable());

		File old = new File(game.getFilesDir(), "old.xml");
		assertTrue(old.createNewFile());
		WydCommonUtil.deleteFile(old.getPath());
		assertFalse(old.exists());
	}

	@Test
	public void webViewAndLocationHelpersAnswer() {
		Game.launch();
		// Game.output returns what the block printed; both web-view classes must turn these calls
		// into handler messages.
		String handled = Game.output(() -> {
			WZWebView.closeWebView();
			WZWebView.setVisible(false);
			WZWebView.setScalesPageToFit(true);
			WYDWebView.closeWebView();
			WYDWebView.setVisible(true);
		});
		assertTrue(handled, handled.contains("handleMessage in WZWebView { when=") && handled.contains("what=4"));
		assertTrue(handled, handled.contains("what=5"));
		assertTrue(handled, handled.contains("handleMessage in WYDWebView { when=") && handled.contains("what=5 obj=true"));
		// stopLocation while not running must not throw and leaves it not running.
		assertFalse(WZLocation.isRunning());
		WZLocation.stopLocation();
		assertFalse(WZLocation.isRunning());
	}
}
