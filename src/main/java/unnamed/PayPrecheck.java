package unnamed;

import billing.BillingService;

import cn.zhui.client3622909.PaylistActivity;

/** Checks, before a pay of type 1, that the billing service is there. */
final class PayPrecheck {
	private final PaylistActivity activity;

	PayPrecheck(PaylistActivity activity) {
		this.activity = activity;
	}

	boolean check() {
		return BillingService.isAvailable(this.activity);
	}
}
