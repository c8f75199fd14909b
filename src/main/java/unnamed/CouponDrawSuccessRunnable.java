/*
 * Runs through the activity's handler after CouponDrawTask gets a successful response: it closes
 * the progress dialog first, then passes the drawn coupon from that response to
 * MyCouponActivity.showDrawResult.
 */
package unnamed;

import cn.zhui.client3622909.MyCouponActivity;

final class CouponDrawSuccessRunnable implements Runnable {
	private CouponDrawTask holder;
	private CouponDrawResponse response;

	CouponDrawSuccessRunnable(CouponDrawTask couponDrawTask,
			CouponDrawResponse couponDrawResponse) {
		this.holder = couponDrawTask;
		this.response = couponDrawResponse;
	}

	public final void run() {
		MyCouponActivity.getProgressDialog(this.holder.activity).dismiss();
		MyCouponActivity.showDrawResult(this.holder.activity, this.response.coupon);
	}
}
