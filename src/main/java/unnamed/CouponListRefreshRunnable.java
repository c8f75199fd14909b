/*
 * Posted by CouponPageLoadRunnable when the merged coupon list is non-empty, so
 * MyCouponActivity.notifyCouponsChanged can update the shown list.
 */
package unnamed;

import cn.zhui.client3622909.MyCouponActivity;

final class CouponListRefreshRunnable implements Runnable {
	private CouponPageLoadRunnable holder;

	CouponListRefreshRunnable(
			CouponPageLoadRunnable couponPageLoadRunnable) {
		this.holder = couponPageLoadRunnable;
	}

	public final void run() {
		MyCouponActivity.notifyCouponsChanged(this.holder.activity);
	}
}
