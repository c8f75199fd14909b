/*
 * Dismisses the download question. The download listener it is built with is not kept, and nothing
 * is started.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/** The download is declined: the question closes. */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {
	public DownloadCancelListener(DownloadListener owner) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
