package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.WeShopPayActivity;

public final class UpdateHandler extends Handler
{
	private WeShopPayActivity activity;
	
	public UpdateHandler(WeShopPayActivity contextparam, Looper looper)
	{
		super(looper);
		activity = contextparam;
	}
	
	public final void handleMessage(Message paramMessage)
	{
	      if (!Thread.currentThread().isInterrupted())
	      {
	    	  Log.i("msg what", paramMessage.what+"");
	    	  switch (paramMessage.what)
	    	  {
	    	    case 0:
	    	    	WeShopPayActivity.getDownloadDialog(this.activity).setMax(100);
	    	    	break;
	    	    case 1:
	    	    	int i = activity.downloadedSize * 100 / activity.totalSize;
	    	    	WeShopPayActivity.getDownloadDialog(this.activity).setProgress(i);
	    	      break;
	    	    case 2:
	            	WeShopPayActivity.getDownloadDialog(this.activity).setMessage(activity.getResources().getString(R.string.pay_download_done));
	            	WeShopPayActivity.installApk(this.activity, activity.downloadDir + "/umspay.apk");
	            	// Back closes the dialog once the download has ended, done (here) or failed (-1).
	            	WeShopPayActivity.getDownloadDialog(this.activity).setCancelable(true);
	    	      break;
	    	    case -1:
	    	    	Bundle bundle = paramMessage.getData();
	    	    	String str = bundle.getString("error");
	    	    	WeShopPayActivity.getDownloadDialog(this.activity).setMessage(str);
	    	    	WeShopPayActivity.getDownloadDialog(this.activity).setCancelable(true);
	    	      break;
	    	    default:
	    	    	break;
	    	    };
	      }
	      super.handleMessage(paramMessage);
	  }
 
}
