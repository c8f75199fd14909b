package unnamed;

import android.app.Activity;

/** Whether the Alipay app that takes orders is installed; if not, that is said. */
public final class PayPrecheck {
	static final String ALIPAY = "com.eg.android.AlipayGphone";
	private Activity activity;

	public PayPrecheck(Activity activity) {
		this.activity = activity;
	}

	public boolean check() {
		if (this.activity.getPackageManager().getLaunchIntentForPackage(ALIPAY) != null)
			return true;
		ApiClient.showDialog(this.activity, this.activity.getString(cn.zhui.client3622909.R.string.label_warn),
				this.activity.getString(cn.zhui.client3622909.R.string.pay_no_alipay), android.R.drawable.ic_dialog_alert);
		return false;
	}
}
