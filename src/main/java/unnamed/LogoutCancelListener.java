/*
 * Dismisses the dialog on any button; the parent listener argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the logout dialog; the user stays signed in. */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	LogoutCancelListener(AccountDialogClickListener parent) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
