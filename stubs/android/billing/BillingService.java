// Stand-in for the payment SDK (billing service and pay plugin), which can't be had: it answers unpaid.
package billing;

import android.content.Context;

public final class BillingService {
	private BillingService() {
	}

	public static boolean isAvailable(Context context) {
		return true;
	}

	/** The billing service's answer to paying order: not paid. */
	public static String pay(Context context, String order) {
		return "resultStatus={6001};memo={unpaid};result={}";
	}

	/** Starts the pay plugin: it isn't installed here. */
	public static int startPay(Context context, String order, String mode) {
		return -1;
	}

	public static void install(Context context) {
	}
}
