/*
 * Fetches the bitmap on a background thread, writes it as a PNG under the app's external pictures
 * folder, and reports either the file or a failure in a toast on the UI thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.zhui.client3622909.ImageViewerActivity;
import cn.zhui.client3622909.R;

import java.io.File;
import java.io.FileOutputStream;

/** Saves the image at url to the app's pictures folder and says where. */
final class ImageDownloadTask extends AsyncTask<String, Void, File> {
	private final ImageViewerActivity activity;
	private final String url;

	ImageDownloadTask(ImageViewerActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	protected File doInBackground(String... params) {
		try {
			Bitmap bitmap = HttpClient.getBitmap(this.activity, this.url);
			// The name is the MD5 of the URL, so saving the same URL again overwrites the same
			// file.
			File file = new File(this.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
					Md5Hasher.hash(this.url) + ".png");
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file;
		} catch (Exception e) {
			ApiClient.log("ZhuiDebug", "save image: " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(File file) {
		Toast.makeText(this.activity, file == null ? this.activity.getString(R.string.image_save_failed)
				: this.activity.getString(R.string.image_saved, file.getPath()), Toast.LENGTH_LONG).show();
	}
}
