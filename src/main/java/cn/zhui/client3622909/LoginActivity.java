/*
 * Login screen: the login view fills the base page container, and the static getter gives code
 * outside the class the activity's handler.
 */
package cn.zhui.client3622909;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

/** Login with user name and password; on success the login is kept and the screen returns. */
public class LoginActivity extends BaseActivity {
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.pageContainer.addView(new LoginView(this, this));
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
