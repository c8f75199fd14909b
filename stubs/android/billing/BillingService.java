// Stand-in for the payment SDK (billing service and pay plugin), which can't be had: it answers unpaid.
package billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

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

	/** Starts the pay plugin: -1 while it isn't installed, else its screen (which answers unpaid) opens for a result. */
	public static int startPay(Context context, String order, String mode) {
		if (!context.getSharedPreferences("billing", 0).getBoolean("plugin", false))
			return -1;
		((Activity) context).startActivityForResult(new Intent(context, PayPluginActivity.class).putExtra("order", order)
				.putExtra("mode", mode), 10);
		return 0;
	}

	/** Installs the pay plugin, as the user accepted. */
	public static void install(Context context) {
		context.getSharedPreferences("billing", 0).edit().putBoolean("plugin", true).commit();
	}
}
