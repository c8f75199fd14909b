/*
 * Hands a download the page starts to ACTION_VIEW instead of handling it in the web view; only the
 * URL is passed on. The intent is started from the activity reached through the init runnable's
 * owner.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** A download the page starts is handed to the system to view or save. */
final class WebDownloadListener implements DownloadListener {
	private final HtmlModeInitRunnable owner;

	WebDownloadListener(HtmlModeInitRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long length) {
		this.owner.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
