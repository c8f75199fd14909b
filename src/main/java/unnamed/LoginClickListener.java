/*
 * Reads the username and password, trimmed. It starts LoginRunnable on a new thread only when both
 * are non-empty; otherwise the tap does nothing. The activity argument is ignored, and
 * LoginRunnable reaches the activity through owner.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3622909.LoginActivity;

final class LoginClickListener implements android.view.View.OnClickListener {
	final LoginView owner;
	private EditText usernameField;
	private EditText passwordField;

	LoginClickListener(LoginView e, LoginActivity a, EditText user, EditText pass) {
		this.owner = e;
		this.usernameField = user;
		this.passwordField = pass;
	}

	@Override
	public final void onClick(View v) {
		String tusername = this.usernameField.getText().toString().trim();
		String tpassword = this.passwordField.getText().toString().trim();
		if (tusername == null || tpassword == null
				|| tusername.equals("") || tpassword.equals("")) {
		} else {
			new Thread(new LoginRunnable(this, tusername, tpassword)).start();
		}
	}
}
