/*
 * Keeps the activity it was built with. Every call to check asks BillingService.isAvailable again,
 * and nothing is cached.
 */
package unnamed;

import android.app.Activity;

import billing.BillingService;

/** Checks, before a pay of type 1, that the billing service is there. */
public final class PayPrecheck {
	private final Activity activity;

	public PayPrecheck(Activity activity) {
		this.activity = activity;
	}

	public boolean check() {
		return BillingService.isAvailable(this.activity);
	}
}
