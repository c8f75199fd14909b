/*
 * Opens the action attached to a tapped coupon through ActionLauncher, and does nothing for
 * coupons whose action is null.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.zhui.client3622909.MyCouponActivity;

public final class CouponItemClickListener implements OnItemClickListener {

	private MyCouponActivity activity;

	public CouponItemClickListener(MyCouponActivity couponActivity) {

		this.activity = couponActivity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// The list position is shifted down by one before indexing the coupon list, so position 1
		// maps to coupon index 0.
		if (MyCouponActivity.getCoupons(this.activity).get(position - 1).action != null) {
			ActionLauncher.launch(MyCouponActivity.getContext(this.activity),
					MyCouponActivity.getCoupons(this.activity).get(position - 1).action,
					null);
		}
	}
}
