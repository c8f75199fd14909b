/*
 * A tap on the submit text starts a new thread running ChangePasswordRunnable. That runnable reads
 * both password fields from this listener and reaches the activity through owner. The activity
 * constructor argument is not stored.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3622909.ChangePasswordActivity;

final class ChangePasswordClickListener implements android.view.View.OnClickListener {
	final ChangePasswordView owner;

	final EditText oldPasswordField;
	final EditText newPasswordField;

	ChangePasswordClickListener(ChangePasswordView owner, ChangePasswordActivity activity,EditText oldPassword,
			EditText newPassword) {
		this.owner = owner;
		this.oldPasswordField = oldPassword;
		this.newPasswordField = newPassword;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new ChangePasswordRunnable(this)).start();
	}
}
