/*
 * Shows a confirm dialog: OK hands this holder to LogoutConfirmListener, and Cancel, having a null
 * listener, only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3622909.R;

/** The logout row: asks before logging out. */
final class LogoutDialogHolder implements View.OnClickListener {
	final OptionListAdapter host;

	LogoutDialogHolder(OptionListAdapter host) {
		this.host = host;
	}

	public final void onClick(View v) {
		new AlertDialog.Builder(this.host.activity).setTitle(R.string.common_title).setMessage(R.string.logout_confirm)
				.setPositiveButton(R.string.common_ok, new LogoutConfirmListener(this))
				.setNegativeButton(R.string.common_cancel, null).show();
	}
}
