package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.zhui.client3622909.MyApplication;

/** The confirm button of a web page's download: the file opens in the system's browser. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private final String url;

	DownloadConfirmListener(DownloadListener listener, String url) {
		this.url = url;
	}

	public void onClick(DialogInterface dialog, int which) {
		MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
	}
}
