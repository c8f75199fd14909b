/*
 * Runs on the UI thread after an update check fails. It reaches the activity through the owner
 * runnable, that runnable's listener and the listener's host, dismisses the loading dialog and
 * toasts net_fail.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3622909.OptionListActivity;
import cn.zhui.client3622909.R;

/** Says that the update check failed. */
final class UpdateErrorPoster implements Runnable {
	private UpdateCheckRunnable owner;

	UpdateErrorPoster(UpdateCheckRunnable owner, Exception e) {
		this.owner = owner;
	}

	public final void run() {
		OptionListActivity activity = this.owner.listener.host.activity;
		OptionListActivity.getLoadingDialog(activity).dismiss();
		Toast.makeText(activity, R.string.net_fail, Toast.LENGTH_SHORT).show();
	}
}
