/*
 * Closes the check task's dialog, then shows a long toast with the not-paid text. The toast uses
 * the activity reached through parent.parent.
 */
package unnamed;

import android.widget.Toast;

/** The back end says the orders aren't paid: the check dialog closes and that is said. */
final class PayFailRunnable implements Runnable {
	private PayCheckTask parent;

	PayFailRunnable(PayCheckTask parent) {
		this.parent = parent;
	}

	public void run() {
		this.parent.dialog.dismiss();
		Toast.makeText(this.parent.parent.activity, cn.zhui.client3622909.R.string.pay_not_paid, Toast.LENGTH_LONG).show();
	}
}
