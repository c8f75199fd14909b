/*
 * Closes the coupon dialog when its button is clicked; of the constructor's arguments only the
 * dialog is kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client3622909.MyCouponActivity;

public final class CouponDialogDismissListener implements OnClickListener {
	private Dialog dialog;

	public CouponDialogDismissListener(MyCouponActivity couponActivity,
			Dialog couponDialog) {

		this.dialog = couponDialog;
	}

	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
