/*
 * Sends order data to BillingService and posts the result it returns to the pay activity's
 * handler, under the caller's message code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import billing.BillingService;

import cn.zhui.client3622909.WeShopPayActivity;

/** Hands an order's pay data to the billing service; its result string comes back as message what. */
public final class AlipayCallbackTask {
	/** False when the billing service isn't there to take the order. */
	public boolean process(String data, PayItem info, int what, WeShopPayActivity activity) {
		// A null info returns false before the service is checked, and no message is posted.
		if (info == null || !BillingService.isAvailable(activity))
			return false;
		Handler handler = WeShopPayActivity.getPayResultHandler(activity);
		// BillingService.pay runs on the calling thread, so the message is posted only after pay
		// returns.
		handler.sendMessage(Message.obtain(handler, what, BillingService.pay(activity, data)));
		return true;
	}
}
