/*
 * Closes the prompt, then asks BillingService.install using the activity held by the pay task. The
 * task's activity is the only part of the task this listener uses.
 */
package unnamed;

import android.content.DialogInterface;

import billing.BillingService;

/** Yes to installing the pay plugin: the billing service installs its own, as PayConfirmListener has it do. */
final class PayAlertConfirmListener implements DialogInterface.OnClickListener {
	private OrderPayTask task;

	PayAlertConfirmListener(OrderPayTask task) {
		this.task = task;
	}

	/**
	 * The dialog is dismissed first, so it is gone before the install starts.
	 */
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		BillingService.install(this.task.activity);
	}
}
