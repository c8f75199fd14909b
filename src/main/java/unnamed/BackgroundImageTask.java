/*
 * Fetches a bitmap off the main thread with HttpClient.getBitmap and, back on the main thread,
 * sets it as the given view's background.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Loads the image at url from the back end as view's background. */
public final class BackgroundImageTask extends AsyncTask<Void, Void, Bitmap> {
	private final Context context;
	private final View view;
	private final String url;

	public BackgroundImageTask(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		this.url = url;
	}

	protected Bitmap doInBackground(Void... params) {
		// Any failure is logged and turned into null, so a bad URL or a network error leaves the
		// background as it was.
		try {
			return HttpClient.getBitmap(this.context, this.url);
		} catch (Exception e) {
			ApiClient.log("ZhuiDebug", "background: " + e);
			return null;
		}
	}

	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null)
			this.view.setBackgroundDrawable(new BitmapDrawable(this.context.getResources(), bitmap));
	}
}
