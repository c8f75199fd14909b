/*
 * Asks the user before a download that a page in the web view starts, with a dialog on the
 * application context. The positive button hands the URL to DownloadConfirmListener, and the
 * negative one goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3622909.MyApplication;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {
	
	public ModulePageDownloadListener(ModulePageView view) {}

	@Override public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(MyApplication.context)
        .setIcon(R.drawable.smallicon)
		.setTitle(R.string.alert_dialog)
		.setMessage(R.string.downloadconfirm)
		.setPositiveButton(R.string.alert_dialog_restart,new DownloadConfirmListener(this,url))
		.setNegativeButton(R.string.alert_dialog_cancel, new DownloadCancelListener(this))
	    .show();
	}

}
