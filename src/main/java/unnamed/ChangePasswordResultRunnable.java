/*
 * Shows the given back-end message as a short toast on the activity reached through the password
 * change's owner chain.
 */
package unnamed;

import android.widget.Toast;

/** Shows the back end's message of a password change. */
final class ChangePasswordResultRunnable implements Runnable {
	private ChangePasswordRunnable owner;
	private String message;

	ChangePasswordResultRunnable(ChangePasswordRunnable owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(this.owner.owner.owner.activity, this.message, Toast.LENGTH_SHORT).show();
	}
}
