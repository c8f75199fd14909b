/*
 * Posted by CouponLoadRunnable when the loaded coupon list is null or empty: it hides the list
 * view and shows the placeholder.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.MyCouponActivity;

final class CouponShowPlaceholderRunnable implements Runnable {

	private CouponLoadRunnable holder;

	CouponShowPlaceholderRunnable(CouponLoadRunnable couponLoadRunnable) {

		this.holder = couponLoadRunnable;
	}

	public final void run() {
		MyCouponActivity.getListView(this.holder.activity).setVisibility(View.GONE);
		MyCouponActivity.getPlaceholder(this.holder.activity).setVisibility(View.VISIBLE);
	}
}
