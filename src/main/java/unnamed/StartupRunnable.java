/*
 * Runs the startup advert sequence on a worker thread, using two PhoneGap latches to wait for
 * UI-thread work. When an advert is due it posts the splash and waits on the load latch. It
 * schedules the hide and records the date only if the advert loaded, then posts loadMainView.
 * Finally it waits on the finish latch before posting OpenUrlRunnable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3622909.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 启动任务
 * 启动广告：显示启动广告，等待启动广告结束
 */
public final class StartupRunnable
  implements Runnable
{
	final PhoneGap phoneGap;
	
	public StartupRunnable(PhoneGap phoneGap)
	{
		this.phoneGap = phoneGap;
	}
	public final void run()
	{
		// 格式化日期
		SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// 当前日期
    	Date date_now = new Date(); 
    	// 最后一次广告启动的时间
    	SharedPreferences preferences = this.phoneGap.getSharedPreferences("login", Context.MODE_PRIVATE);
    	
    	PhoneGap.setPreferences(this.phoneGap, new PreferenceStore(preferences));
    	
		try
		{
			if (this.phoneGap.advert != null)
			{
				Date nextAdvertDate = formats.parse(PhoneGap.getPreferences(this.phoneGap).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
			    // Example: last shown at 10:00:00 with intervalMinutes 30 gives 10:30:00, so the
			    // advert shows only after that time; with the 1900 default a first run is due.
			    nextAdvertDate.setTime(nextAdvertDate.getTime() + 1000 * 60 * this.phoneGap.advert.intervalMinutes);
			    if (nextAdvertDate.before(date_now))
			    {
			    	this.phoneGap.handler.post(new SplashViewRunnable(this));
			    }
			    else
			    {
			    	PhoneGap.getLoadLatch().countDown();
			    }
			}
			else
			{
				PhoneGap.getLoadLatch().countDown();
			}
			
			// Each branch above either counts the latch down itself or posts the splash, whose
			// image task counts it down.
			PhoneGap.getLoadLatch().await();
			
			if(PhoneGap.isAdvertLoaded(this.phoneGap))
			{
				this.phoneGap.handler.post(new DelayedHideRunnable(this));
        		PhoneGap.getPreferences(this.phoneGap).putString("LastAdvPopupDate", formats.format(date_now));
			}
			else
			{
				// No advert means no hide step, so the finish latch is released here and the await
				// below returns at once.
				PhoneGap.getFinishLatch().countDown();
			}
			
			this.phoneGap.handler.post(new ReleaseWaitRunnable(this));
			
			PhoneGap.getFinishLatch().await();
			
			this.phoneGap.handler.post(new OpenUrlRunnable(this));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
