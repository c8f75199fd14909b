/*
 * Asks for confirmation before any WebView download. It shows an alert whose OK button gets a
 * DownloadConfirmListener with the URL and whose cancel button gets a DownloadCancelListener. The
 * dialog takes MyApplication.currentActivity as its context, since this listener keeps no activity
 * of its own.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3622909.MyApplication;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopAroundDetailView;

/**
 * 附近商家浏览详情Webview下载文件监听类
 */
public final class WeShopDownloadListener implements DownloadListener {
	
	public WeShopDownloadListener(WeShopAroundDetailView aroundDetailViewIn){

	} // WeShopDownloadListener()

	@Override
	public final void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
		
		new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.ic_launcher).setTitle(R.string.broadcast).setMessage(R.string.confirm_download_file).setPositiveButton(R.string.ok,
				new DownloadConfirmListener(this, url)).setNegativeButton(R.string.cancel,
				new DownloadCancelListener(this)).show();
		
	} // onDownloadStart()
	
} // WeShopDownloadListener
