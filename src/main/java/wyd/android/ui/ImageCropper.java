package wyd.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Gets a small picture from the photo album or the camera and keeps it as a PNG in the app's
 * files directory.
 */
public class ImageCropper {

	private static final String TAG = "ImageCropper";
	/**
	 * onResult acts only on these two codes, so the activity can forward every result to it.
	 */
	public static final int REQUEST_CHOOSE_PICTURE = 0x5701;
	public static final int REQUEST_TAKE_PICTURE = 0x5702;
	public static final String PICTURE_NAME = "small_picture.png";
	private static final int SMALL_SIZE = 128;

	private static Activity m_activity = null;

	public static void setActivity(Activity activity) {
		m_activity = activity;
	}

	public void chooseSmallPicture() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		// setActivity must have run before this, or m_activity is null here.
		m_activity.startActivityForResult(intent, REQUEST_CHOOSE_PICTURE);
	}

	public void takeSmallPicture() {
		m_activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PICTURE);
	}

	public void onResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick, another request's result or a null intent is ignored and keeps no
		// file.
		if ((requestCode != REQUEST_CHOOSE_PICTURE && requestCode != REQUEST_TAKE_PICTURE)
				|| resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		try {
			Bitmap picture;
			if (requestCode == REQUEST_TAKE_PICTURE) {
				// Without an output URI, the camera returns only a thumbnail bitmap in the "data"
				// extra.
				picture = (Bitmap) data.getExtras().get("data");
			} else {
				InputStream in = m_activity.getContentResolver().openInputStream(data.getData());
				picture = BitmapFactory.decodeStream(in);
				in.close();
			}
			// The longest side is scaled to at most 128 and never enlarged. For example, 1024x768
			// gives 0.125 and 128x96, while 100x50 stays as it is.
			float scale = Math.min(1f, (float) SMALL_SIZE / Math.max(picture.getWidth(), picture.getHeight()));
			// Math.max(1, ...) keeps a very thin picture from rounding a side to 0, which
			// createScaledBitmap rejects.
			Bitmap small = Bitmap.createScaledBitmap(picture, Math.max(1, Math.round(picture.getWidth() * scale)),
					Math.max(1, Math.round(picture.getHeight() * scale)), true);
			// The same file name is written every time, so a new picture replaces the last one.
			FileOutputStream out = new FileOutputStream(new File(m_activity.getFilesDir(), PICTURE_NAME));
			small.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
			Log.e(TAG, "picture not kept", e);
		}
	}
}
