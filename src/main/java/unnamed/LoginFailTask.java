/*
 * Posted to the login view's handler when a phone login is refused. It toasts the server's status
 * message and leaves the login screen open.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3622909.view.WeShopLoginView;

final class LoginFailTask implements Runnable {
	private LoginRequest parent;
	private PhoneLoginResponse result;

	LoginFailTask(LoginRequest parent,
			PhoneLoginResponse result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(this.parent.parent.view),
				this.result.statusInfo.message, Toast.LENGTH_SHORT).show();
	}
}
