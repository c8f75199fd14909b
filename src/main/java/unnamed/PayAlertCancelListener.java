/*
 * Declining only closes the dialog; nothing of the given OrderPayTask is kept or called.
 */
package unnamed;

import android.content.DialogInterface;

/** No to installing the pay plugin. */
final class PayAlertCancelListener implements DialogInterface.OnClickListener {
	PayAlertCancelListener(OrderPayTask task) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
