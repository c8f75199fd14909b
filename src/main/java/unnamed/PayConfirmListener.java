/*
 * Closes the prompt, then calls BillingService.install with the activity of the PayAsyncTask kept
 * in the final field.
 */
package unnamed;

import android.content.DialogInterface;

import billing.BillingService;

/** Installs the missing pay plugin. */
final class PayConfirmListener implements DialogInterface.OnClickListener {
	private final PayAsyncTask task;

	PayConfirmListener(PayAsyncTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		BillingService.install(this.task.activity);
	}
}
