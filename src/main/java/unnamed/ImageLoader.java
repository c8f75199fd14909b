/*
 * Caches bitmaps by key and fills image views from that cache. On a miss, an AsyncTask reads a
 * file or fetches the URL, scales and rounds the result, caches it, and shows it only if the view
 * still asks for that key. The view's tag holds the key it last asked for.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Loads images from the back end (or a file) into image views, keeping each one it loaded.
 */
public final class ImageLoader {
	private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

	/**
	 * Shows defaultImage (when given) at once, then the image at url, scaled to width x height
	 * when both are positive and rounded by cornerRadius pixels; cacheName keys the kept copy
	 * (the url when null).
	 */
	public void loadImage(final Context context, final String url, final ImageView view, Bitmap defaultImage,
			final int width, final int height, String cacheName, final int cornerRadius) {
		// A null or empty cacheName falls back to the URL; for example, one URL loaded at two
		// sizes needs two cacheNames to keep both.
		final String key = cacheName == null || cacheName.equals("") ? url : cacheName;
		// Tagged before the cache check, so that even a hit makes an older pending load for this
		// view drop its result.
		view.setTag(key);
		if (this.cache.containsKey(key)) {
			view.setImageBitmap(this.cache.get(key));
			return;
		}
		if (defaultImage != null)
			view.setImageBitmap(defaultImage);
		new AsyncTask<Void, Void, Bitmap>() {
			protected Bitmap doInBackground(Void... params) {
				try {
					// A file path (a camera shot) is read from the file, a url from the back end.
					Bitmap bitmap = url.startsWith("/") ? BitmapFactory.decodeFile(url) : HttpClient.getBitmap(context, url);
					// Scaling needs both sizes to be positive; otherwise the decoded size stays.
					if (bitmap != null && width > 0 && height > 0)
						bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
					return bitmap == null || cornerRadius <= 0 ? bitmap : round(bitmap, cornerRadius);
				} catch (Exception e) {
					ApiClient.log("ImageLoader", e.toString());
					return null;
				}
			}

			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap == null)
					return;
				// Cached even when the view has moved on, so the next request for this key is
				// served at once.
				ImageLoader.this.cache.put(key, bitmap);
				// A recycled view may show another image by now.
				if (key.equals(view.getTag()))
					view.setImageBitmap(bitmap);
			}
		}.execute();
	}

	/**
	 * The shader paints the source into a rounded rectangle on an ARGB_8888 bitmap of the same
	 * size, so the cut corners are transparent.
	 */
	private static Bitmap round(Bitmap bitmap, int radius) {
		Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(out).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
		return out;
	}

	public void loadImage(Context context, String url, ImageView view, int width, int height, String cacheName,
			int cornerRadius) {
		loadImage(context, url, view, null, width, height, cacheName, cornerRadius);
	}
}
