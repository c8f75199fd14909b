package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/** The cancel button of a web page's download: nothing is fetched. */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(DownloadListener listener) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
