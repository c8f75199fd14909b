/*
 * Runs on the UI thread after a successful check. It dismisses the loading dialog, then shows an
 * alert titled update_title with the info text it was given and an OK button that only closes the
 * alert.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3622909.OptionListActivity;
import cn.zhui.client3622909.R;

/** Shows the update status, newest version and release date; a download URL given adds a button that opens it. */
final class UpdateResultPoster implements Runnable {
	private UpdateCheckRunnable owner;
	private String info;
	private String downloadUrl;

	UpdateResultPoster(UpdateCheckRunnable owner, String info, String downloadUrl) {
		this.owner = owner;
		this.info = info;
		this.downloadUrl = downloadUrl;
	}

	public final void run() {
		OptionListActivity activity = this.owner.listener.host.activity;
		OptionListActivity.getLoadingDialog(activity).dismiss();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.update_title).setMessage(this.info)
				.setPositiveButton(R.string.common_ok, null);
		// An empty URL means there is nothing to download, so only OK is shown. equals throws
		// NullPointerException when downloadUrl is null, so the caller must pass a string, even an
		// empty one.
		if (!this.downloadUrl.equals(""))
			builder.setNeutralButton(R.string.update_download, new DownloadConfirmListener(null, this.downloadUrl));
		builder.show();
	}
}
