/*
 * Declining only closes the dialog; nothing of the given PayAsyncTask is kept or called.
 */
package unnamed;

import android.content.DialogInterface;

/** Declines installing the pay plugin. */
final class PayCancelListener implements DialogInterface.OnClickListener {
	PayCancelListener(PayAsyncTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
