package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3622909.ChangePasswordActivity;

final class ChangePasswordClickListener implements android.view.View.OnClickListener {
	final ChangePasswordView owner;

	final EditText oldPasswordField;
	final EditText newPasswordField;

	ChangePasswordClickListener(ChangePasswordView au1, ChangePasswordActivity changeUsernameActivity,EditText old_password,
			EditText new_password) {
		this.owner = au1;
		this.oldPasswordField = old_password;
		this.newPasswordField = new_password;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new ChangePasswordRunnable(this)).start();
	}
}
