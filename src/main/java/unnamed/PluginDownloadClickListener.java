/*
 * Answers yes to downloading the pay plugin. It builds a new progress dialog, stores it on the
 * activity through WeShopPayActivity's static setter, configures and shows it, starts an
 * ApkDownloadThread, and then closes the prompt. Each setting reads the dialog back through
 * getDownloadDialog, so setDownloadDialog must run first. The thread is given this listener,
 * through whose activity field it can reach the stored dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.WeShopPayActivity;

public final class PluginDownloadClickListener
  implements DialogInterface.OnClickListener
{
	WeShopPayActivity activity;
	
	public PluginDownloadClickListener(WeShopPayActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		WeShopPayActivity.setDownloadDialog(this.activity, new ProgressDialog(this.activity));

    	WeShopPayActivity.getDownloadDialog(this.activity).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    	WeShopPayActivity.getDownloadDialog(this.activity).setTitle(activity.getResources().getString(R.string.alert_dialog));
    	WeShopPayActivity.getDownloadDialog(this.activity).setMessage(activity.getResources().getString(R.string.pay_downloading));
    	WeShopPayActivity.getDownloadDialog(this.activity).setIndeterminate(false);
    	// Neither back nor a tap outside can close the dialog, so it stays until code dismisses
    	// it.
    	WeShopPayActivity.getDownloadDialog(this.activity).setCancelable(false);
    	WeShopPayActivity.getDownloadDialog(this.activity).setCanceledOnTouchOutside(false);
    	
    	WeShopPayActivity.getDownloadDialog(this.activity).setProgress(0);
    	// Starting at 0 and adding 1 leaves the bar at 1 when it first shows.
    	WeShopPayActivity.getDownloadDialog(this.activity).incrementProgressBy(1);
    	WeShopPayActivity.getDownloadDialog(this.activity).show();
    	
        (new ApkDownloadThread(this)).start();
        
	    // The prompt closes only after the download thread has been started.
	    dialog.dismiss();
	}

}
