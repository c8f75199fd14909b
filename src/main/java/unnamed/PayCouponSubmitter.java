/*
 * Runs BillingService.pay for the order on a new thread. It posts the returned string as the
 * message object, with the caller's what code, to the pay list's handler.
 */
package unnamed;

import android.os.Message;

import billing.BillingService;

import cn.zhui.client3622909.PaylistActivity;

/** Pays an order through the billing service; its answer goes to the pay list's handler as message what. */
final class PayCouponSubmitter {
	boolean submit(final String orderId, ActionItem item, final int what, final PaylistActivity activity) {
		new Thread(new Runnable() {
			public void run() {
				String result = BillingService.pay(activity, orderId);
				activity.handler.sendMessage(Message.obtain(activity.handler, what, result));
			}
		}).start();
		// Returns true at once, before the pay has finished, so the value only says that the
		// thread was started.
		return true;
	}
}
