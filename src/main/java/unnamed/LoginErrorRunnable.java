/*
 * Shows the net_fail toast on the activity reached through its owners; the exception it is given
 * is not kept, so every failure gets the same text.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3622909.R;

/** Says that the login call failed. */
final class LoginErrorRunnable implements Runnable {
	private LoginRunnable owner;

	LoginErrorRunnable(LoginRunnable owner, Exception e) {
		this.owner = owner;
	}

	public final void run() {
		Toast.makeText(this.owner.owner.owner.activity, R.string.net_fail, Toast.LENGTH_SHORT).show();
	}
}
