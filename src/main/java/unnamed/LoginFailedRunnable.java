/*
 * Toasts the message of the login response's status for a short time, using the activity reached
 * through the owner chain.
 */
package unnamed;

import android.widget.Toast;

/** Shows the back end's message of a refused login. */
final class LoginFailedRunnable implements Runnable {
	private LoginRunnable owner;
	private LoginResponse response;

	LoginFailedRunnable(LoginRunnable owner, LoginResponse response) {
		this.owner = owner;
		this.response = response;
	}

	public final void run() {
		Toast.makeText(this.owner.owner.owner.activity, this.response.status.message, Toast.LENGTH_SHORT).show();
	}
}
