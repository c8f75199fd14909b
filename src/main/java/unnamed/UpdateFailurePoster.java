/*
 * Dismisses the loading dialog opened by the update click, then toasts the message from the
 * answer's status, so the user sees the back end's own wording. The activity is reached through
 * the owner runnable's listener and that listener's host adapter.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3622909.OptionListActivity;

/** Shows the back end's message when it refused the update check. */
final class UpdateFailurePoster implements Runnable {
	private UpdateCheckRunnable owner;
	private UpdateResponse response;

	UpdateFailurePoster(UpdateCheckRunnable owner, UpdateResponse response) {
		this.owner = owner;
		this.response = response;
	}

	public final void run() {
		OptionListActivity activity = this.owner.listener.host.activity;
		OptionListActivity.getLoadingDialog(activity).dismiss();
		Toast.makeText(activity, this.response.status.message, Toast.LENGTH_SHORT).show();
	}
}
