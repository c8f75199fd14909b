/*
 * Dismisses the dialog it is set on; the parent listener it is built with is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the login-or-register dialog. */
final class CancelClickListener implements DialogInterface.OnClickListener {
	CancelClickListener(AccountDialogClickListener parent) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
