/*
 * Shows the shared loading dialog on the UI thread, then runs UpdateCheckRunnable on a new thread
 * so the network call stays off the UI thread. Each of the poster runnables dismisses that dialog
 * when it runs.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.OptionListActivity;

/** The update check row: shows the loading dialog and asks the back end for the newest version. */
final class UpdateCheckClickListener implements View.OnClickListener {
	final OptionListAdapter host;

	UpdateCheckClickListener(OptionListAdapter host) {
		this.host = host;
	}

	public final void onClick(View v) {
		OptionListActivity.getLoadingDialog(this.host.activity).show();
		new Thread(new UpdateCheckRunnable(this)).start();
	}
}
