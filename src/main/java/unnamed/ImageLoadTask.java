/*
 * AsyncTask that loads a splash icon in the background and shows it on an ImageView. The icon is
 * read from a private file cache keyed by the MD5 of its URL, or else downloaded, scaled and
 * written to that cache. On the UI thread it sets the image, makes it clickable when the splash
 * display type is 0, marks the splash as loaded, and always counts down the activity's shared load
 * latch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3622909.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class ImageLoadTask extends AsyncTask
{
	public ImageLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items)
	{
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	// loads the icon from the local cache, or downloads it, scales it to 60% of the screen width and caches it
	private Bitmap loadIcon(String[] urls)
	{
		Bitmap icon = null;
		try
		{
			// The cache name comes from hashing the URL, so each distinct URL maps to its own file
			// in the app's private files directory.
			String fileName = "ZHUI_ICONCACHE_" + Md5Hasher.hash(urls[0]) + ".png";
			if (this.activity.getFileStreamPath(fileName).exists())
			{
				icon = BitmapFactory.decodeFile(this.activity.getFileStreamPath(fileName).getAbsolutePath());
			}
			else
			{
				Bitmap original = HttpClient.getBitmap(this.context, urls[0]);
				int height = original.getHeight();
				int width = original.getWidth();
				int screenWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth();
				// The width is 60% of the screen width, and the height keeps the aspect ratio. For
				// example, a 1080 px screen gives 648, and a 400x200 image becomes 648x324. Both
				// use integer math with the multiply done first.
				int scaledWidth = screenWidth * 60 / 100;
				int scaledHeight = height * scaledWidth / width;
				icon = Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, true);
				// The full-size download is recycled once the scaled copy exists, so only the
				// scaled bitmap is kept.
				original.recycle();
				// The cached PNG overwrites any earlier file.
				FileOutputStream out = this.activity.openFileOutput(fileName, Context.MODE_PRIVATE);
				icon.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.close();
			}
		}
		catch (Exception e)
		{
			// Any exception is only printed. The method then returns whatever icon was set before
			// the failure, which may be null.
			e.printStackTrace();
		}
		return icon;
	}

	protected final Object doInBackground(Object[] paramArrayOfObject)
	{
		// The varargs array is cast to String[], so execute must be called with String arguments;
		// only the first one is used.
		return loadIcon((String[])paramArrayOfObject);
	}

	protected final void onPostExecute(Object paramObject)
	{
		Bitmap localBitmap = (Bitmap)paramObject;
		if (localBitmap != null)
		{
			this.imageView.setImageBitmap(localBitmap);
			// Only display type 0 makes the icon clickable. Other types just show it.
			if (this.activity.splashInfo.displayType == 0)
				this.imageView.setOnClickListener(new IconClickListener(this));
			this.activity.setSplashLoaded(this.activity, true);
		}
		// The latch is counted down even when no bitmap was loaded, so anything waiting on it is
		// released on failure too.
		HtmlModeActivity.getLoadLatch().countDown();
	}

	final HtmlModeActivity activity;
	ArrayList items;
	private Context context;
	private ImageView imageView;
}
