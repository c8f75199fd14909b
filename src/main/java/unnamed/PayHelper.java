/*
 * Holds one static method and cannot be instantiated, because its constructor is private. pay
 * hands the order id and mode to BillingService.startPay and returns its int unchanged.
 */
package unnamed;

import android.app.Activity;

import billing.BillingService;

/** Starts the pay plugin for an order; 0 when it started, else the plugin is missing. */
public final class PayHelper {
	private PayHelper() {
	}

	public static int pay(Activity activity, String spId, String sysProvider, String orderId, String mode) {
		return BillingService.startPay(activity, orderId, mode);
	}
}
