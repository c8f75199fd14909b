package unnamed;

import android.content.Intent;

import cn.zhui.client3622909.WeShopPayActivity;

/** Hands an order's pay data to the Alipay app; its result string comes back as message what. */
public final class AlipayCallbackTask {
	/** False when the Alipay app isn't there to take the order. */
	public boolean process(String data, PayItem info, int what, WeShopPayActivity activity) {
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(PayPrecheck.ALIPAY);
		if (intent == null || info == null)
			return false;
		activity.startActivityForResult(intent.putExtra("order", data), what);
		return true;
	}
}
