/*
 * Posted by CouponLoadRunnable when coupons were found: it shows the list view, hides the
 * placeholder and attaches an adapter over the loaded coupons.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.MyCouponActivity;

final class CouponShowListRunnable implements Runnable {
	private CouponLoadRunnable holder;

	CouponShowListRunnable(CouponLoadRunnable couponLoadRunnable) {
		this.holder = couponLoadRunnable;
	}

	public final void run() {
		MyCouponActivity.getListView(this.holder.activity).setVisibility(View.VISIBLE);
		MyCouponActivity.getPlaceholder(this.holder.activity).setVisibility(
				View.GONE);
		// Each run builds a fresh adapter over the activity's current coupon list.
		MyCouponActivity.getListView(this.holder.activity).setAdapter(
				new CouponListAdapter(
						this.holder.activity,
						MyCouponActivity.getContext(this.holder.activity),
						MyCouponActivity.getCoupons(this.holder.activity)));
	}
}
