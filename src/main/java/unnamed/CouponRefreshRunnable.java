/*
 * Reloads the coupons by calling MyCouponActivity.refresh when this runnable runs.
 */
package unnamed;

import cn.zhui.client3622909.MyCouponActivity;

public final class CouponRefreshRunnable implements Runnable {
	private MyCouponActivity activity;

	public CouponRefreshRunnable(MyCouponActivity couponActivity) {

		this.activity = couponActivity;
	}

	public final void run() {
		MyCouponActivity.refresh(this.activity);
	}
}
