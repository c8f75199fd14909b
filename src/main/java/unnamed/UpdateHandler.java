/*
 * Applies download progress messages to the activity's download dialog on the given looper.
 * Message 0 sets the maximum to 100, and 1 sets the percentage from the shared downloadedSize and
 * totalSize. Message 2 shows the done text, installs umspay.apk from the download directory and
 * makes the dialog cancelable. Message -1 shows the "error" string from the message bundle.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.WeShopPayActivity;

public final class UpdateHandler extends Handler
{
	private WeShopPayActivity activity;
	
	public UpdateHandler(WeShopPayActivity activity, Looper looper)
	{
		super(looper);
		this.activity = activity;
	}
	
	public final void handleMessage(Message message)
	{
	      if (!Thread.currentThread().isInterrupted())
	      {
	    	  Log.i("msg what", message.what+"");
	    	  switch (message.what)
	    	  {
	    	    case 0:
	    	    	WeShopPayActivity.getDownloadDialog(this.activity).setMax(100);
	    	    	break;
	    	    case 1:
	    	    	// Example: 256000 of 1024000 bytes gives 256000 * 100 / 1024000 = 25;
	    	    	// multiplying first stops integer division from rounding early progress to 0.
	    	    	WeShopPayActivity.getDownloadDialog(this.activity).setProgress(activity.downloadedSize * 100 / activity.totalSize);
	    	      break;
	    	    case 2:
	            	WeShopPayActivity.getDownloadDialog(this.activity).setMessage(activity.getResources().getString(R.string.pay_download_done));
	            	WeShopPayActivity.installApk(this.activity, activity.downloadDir + "/umspay.apk");
	            	// Back closes the dialog once the download has ended, done (here) or failed (-1).
	            	WeShopPayActivity.getDownloadDialog(this.activity).setCancelable(true);
	    	      break;
	    	    case -1:
	    	    	WeShopPayActivity.getDownloadDialog(this.activity).setMessage(message.getData().getString("error"));
	    	    	WeShopPayActivity.getDownloadDialog(this.activity).setCancelable(true);
	    	      break;
	    	    default:
	    	    	break;
	    	    };
	      }
	      super.handleMessage(message);
	  }
 
}
