/*
 * Handles a click on the account row by showing a dialog titled with the manage-account text, with
 * the stored login name as its message (empty when none). Its confirm button runs
 * ManageAccountClickListener with this holder, and cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3622909.R;

/** The account row: a dialog naming the signed-in user that offers account management. */
final class AccountDialogHolder implements View.OnClickListener {
	final OptionListAdapter host;

	AccountDialogHolder(OptionListAdapter host) {
		this.host = host;
	}

	public final void onClick(View v) {
		new AlertDialog.Builder(this.host.activity).setTitle(R.string.alert_manage_account)
				.setMessage(this.host.activity.getSharedPreferences("login", 0).getString("username", ""))
				.setPositiveButton(R.string.alert_manage_account, new ManageAccountClickListener(this))
				.setNegativeButton(R.string.common_cancel, null).show();
	}
}
