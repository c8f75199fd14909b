/*
 * Loads the advert image off the UI thread and shows it in the given ImageView. doInBackground
 * first looks for a PNG in the app's private files, named from an Md5Hasher hash of the URL. On a
 * miss it fetches the image, scales it to 60% of the screen width and writes that cache file.
 * onPostExecute sets the image, marks the advert loaded and counts down the load latch that
 * StartupRunnable waits on.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3622909.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask
{
	ArrayList items;
	private Context context;
	final PhoneGap phoneGap;
	private ImageView imageView;
	
	public IconLoadTask(PhoneGap phoneGap, Context context, ImageView imageView, ArrayList items)
	{
		this.phoneGap = phoneGap;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}
	
	/**
	 * 加载缓存图标
	 */
	private Bitmap loadIcon(String... params)
	{
		Bitmap bitmap = null;
		try
		{
			// 广告图片
			String str1 = params[0];
			// 缓存文件
			String str2 = "ZHUI_ICONCACHE_" + Md5Hasher.hash(str1)+".png";
			// A cache hit skips the network and the scaling, because the cached file was saved
			// already resized.
			if (this.phoneGap.getFileStreamPath(str2).exists())
			{
			  // 取缓存文件作为ICON1
			  bitmap = BitmapFactory.decodeFile(this.phoneGap.getFileStreamPath(str2)
			        .getAbsolutePath());
			}
			else
			{
			  // 取网络图片作为ICON2
			  Bitmap icon = HttpClient.getBitmap(this.context, str1);
			  // 原始高度
			  int icon_h1 = icon.getHeight();
			  // 原始宽度
			  int icon_w1 = icon.getWidth();
			  // 目标宽度（屏幕宽度的60%）
			  int icon_w2 = 60 * this.phoneGap.getWindowManager().getDefaultDisplay().getWidth() / 100;
			  // 按比例计算的高度
			  int icon_h2 = icon_w2 * icon_h1 / icon_w1;
			  // 缩放后图片
			  bitmap = Bitmap.createScaledBitmap(icon, icon_w2, icon_h2, true);
			  // 释放原始图片
			  icon.recycle();
			  // 缓存调整过大小的图片
			  FileOutputStream fos = this.phoneGap.openFileOutput(str2, 0);
			  // 输出缩放后图片到文件
			  bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
			  // 关闭文件
			  fos.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// Null when any step throws, which onPostExecute treats as no advert.
		return bitmap;
	}

	protected final Object doInBackground(Object[] paramArrayOfObject)
	{
	    return loadIcon((String[]) paramArrayOfObject);
	}

	protected final void onPostExecute(Object obj)
	{
	    Bitmap bitmap = (Bitmap) obj;
	    if (bitmap != null)
	    {
	      this.imageView.setImageBitmap(bitmap);
	      // The click listener is attached only for displayType 0; other types show the image
	      // without it.
	      if (this.phoneGap.advert.displayType == 0)
	      {
	    	  this.imageView.setOnClickListener(new AdvertClickListener(this));
	      }
	      PhoneGap.setAdvertLoaded(this.phoneGap, true);
	    }
	    
	    // Counted down whether or not an image arrived, so the waiting startup thread resumes in
	    // both cases.
	    PhoneGap.getLoadLatch().countDown();
	}

}
