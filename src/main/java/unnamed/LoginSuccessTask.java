/*
 * Posted after a successful phone login. It toasts the server's message and finishes the login
 * activity; LoginRequest has already saved the login string.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3622909.view.WeShopLoginView;

final class LoginSuccessTask implements Runnable {
	private LoginRequest parent;
	private PhoneLoginResponse result;

	LoginSuccessTask(LoginRequest parent,
			PhoneLoginResponse result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(this.parent.parent.view),
				this.result.statusInfo.message, Toast.LENGTH_SHORT).show();
		WeShopLoginView.getActivity(this.parent.parent.view).finish();
	}
}
