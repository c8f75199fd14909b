/*
 * Posted by CouponPageLoadRunnable when the merged coupon list is null or empty: it hides the list
 * view and shows the placeholder.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.MyCouponActivity;

final class CouponShowPlaceholderPageRunnable implements Runnable {
	private CouponPageLoadRunnable holder;

	CouponShowPlaceholderPageRunnable(
			CouponPageLoadRunnable couponPageLoadRunnable) {
		this.holder = couponPageLoadRunnable;
	}

	public final void run() {
		MyCouponActivity.getListView(this.holder.activity).setVisibility(View.GONE);
		MyCouponActivity.getPlaceholder(this.holder.activity).setVisibility(
				View.VISIBLE);
	}
}
