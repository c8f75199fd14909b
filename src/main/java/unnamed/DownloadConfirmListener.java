/*
 * Keeps the download's URL and, when the dialog's button is pressed, starts a view intent for it
 * from the application context, so the system picks the handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.zhui.client3622909.MyApplication;

/** The download is confirmed: the system opens its URL. */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private final String url;

	public DownloadConfirmListener(DownloadListener owner, String url) {
		this.url = url;
	}

	public void onClick(DialogInterface dialog, int which) {
		MyApplication.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
	}
}
