package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.zhui.client3622909.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads the splash icon off the main thread. The first argument string is the image URL.
 */
public final class ImageLoadTask extends AsyncTask
{
	public ImageLoadTask(HtmlModeActivity paramHtmlModeActivity, Context paramContext, ImageView paramImageView, ArrayList paramArrayList)
	{
		this.activity = paramHtmlModeActivity;
		this.context = paramContext;
		this.imageView = paramImageView;
		this.items = paramArrayList;
	}

	// loads the icon from the local cache, or downloads it, scales it to 60% of the screen width and caches it
	private Bitmap loadIcon(String[] paramArrayOfString)
	{
		Bitmap localBitmap1 = null;
		try
		{
			// The cache file name comes from the hash of the URL, so each URL has its own file.
			String str1 = "ZHUI_ICONCACHE_" + Md5Hasher.hash(paramArrayOfString[0]) + ".png";
			if (this.activity.getFileStreamPath(str1).exists())
			{
				String str2 = this.activity.getFileStreamPath(str1).getAbsolutePath();
				localBitmap1 = BitmapFactory.decodeFile(str2);
			}
			else
			{
				String str3 = paramArrayOfString[0];
				Context localContext = this.context;
				Bitmap localBitmap2 = HttpClient.getBitmap(localContext, str3);
				int i = localBitmap2.getHeight();
				int j = localBitmap2.getWidth();
				WindowManager localWindowManager = this.activity.getWindowManager();
				int k = localWindowManager.getDefaultDisplay().getWidth();
				// Example: a 720 px wide screen and a 200x100 image give 432x216, keeping the
				// aspect ratio.
				int l = k * 60 / 100;
				int i1 = i * l / j;
				localBitmap1 = Bitmap.createScaledBitmap(localBitmap2, l, i1, true);
				// The full-size bitmap is recycled at once. Only the scaled copy is kept.
				localBitmap2.recycle();
				// Mode 0 is Context.MODE_PRIVATE. The cached PNG overwrites any earlier file.
				FileOutputStream localFileOutputStream = this.activity.openFileOutput(str1, 0);
				localBitmap1.compress(Bitmap.CompressFormat.PNG, 90, localFileOutputStream);
				localFileOutputStream.close();
			}
		}
		catch (Exception localException)
		{
			// Any failure yields null, and the image view is then left unchanged.
			localException.printStackTrace();
		}
		return localBitmap1;
	}

	protected final Object doInBackground(Object[] paramArrayOfObject)
	{
		return loadIcon((String[])paramArrayOfObject);
	}

	protected final void onPostExecute(Object paramObject)
	{
		Bitmap localBitmap = (Bitmap)paramObject;
		if (localBitmap != null)
		{
			this.imageView.setImageBitmap(localBitmap);
			// A click handler is attached only when the splash click action is 0.
			if (this.activity.splashInfo.displayType == 0)
				this.imageView.setOnClickListener(new IconClickListener(this));
			this.activity.setSplashLoaded(this.activity, true);
		}
		// Counted down even when loading failed, so every run lowers the latch once.
		HtmlModeActivity.getLoadLatch().countDown();
	}

	final HtmlModeActivity activity;
	ArrayList items;
	private Context context;
	private ImageView imageView;
}
