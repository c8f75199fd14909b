/*
 * Posted by LogoutRequestRunnable when logout fails or throws. It reaches the activity through the
 * request runnable, its confirm listener and that listener's holder, then shows a short
 * logout_failure toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3622909.OptionListActivity;
import cn.zhui.client3622909.R;

final class LogoutFailureRunnable implements Runnable {
	private LogoutRequestRunnable holder;

	LogoutFailureRunnable(LogoutRequestRunnable runnable) {
		this.holder = runnable;
	}

	@Override
	public final void run() {
		// The activity stays open and only the loading dialog is closed.
		Toast.makeText(
				this.holder.holder.holder.host.activity,
				this.holder.holder.holder.host.activity
						.getString(R.string.logout_failure), Toast.LENGTH_SHORT).show();
		OptionListActivity.getLoadingDialog(this.holder.holder.holder.host.activity)
				.dismiss();
	}
}
