/*
 * Shows the network-failure toast on the activity reached through the owner chain; the exception
 * passed in is not kept.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3622909.R;

/** Says that the password change call failed. */
final class ChangePasswordErrorRunnable implements Runnable {
	private ChangePasswordRunnable owner;

	ChangePasswordErrorRunnable(ChangePasswordRunnable owner, Exception e) {
		this.owner = owner;
	}

	public final void run() {
		Toast.makeText(this.owner.owner.owner.activity, R.string.net_fail, Toast.LENGTH_SHORT).show();
	}
}
