/*
 * Handles the phone login button. It hides the soft keyboard tied to the code input, then starts a
 * LoginRequest on a new thread. LoginRequest receives this listener and can reach the login view
 * through its view field.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {
	final WeShopLoginView view;

	public PhoneLoginClickListener(WeShopLoginView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		// Hides the keyboard first, then sends the login request on a new thread.
		WeShopLoginView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.view).getWindowToken(),
				0);
		new Thread(new LoginRequest(this)).start();
	}
}
