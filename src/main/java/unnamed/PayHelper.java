package unnamed;

import android.app.Activity;
import android.content.Intent;

/** Starts the UnionPay plugin app with an order's trade number. */
public final class PayHelper {
	static final String PLUGIN = "com.unionpay.uppay";

	private PayHelper() {
	}

	/** 0 when the plugin took the order, -1 when it isn't installed. */
	public static int pay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(PLUGIN);
		if (intent == null)
			return -1;
		activity.startActivityForResult(intent.putExtra("tn", tn).putExtra("mode", mode), 10);
		return 0;
	}
}
