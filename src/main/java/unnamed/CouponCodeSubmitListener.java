/*
 * Sends the code typed in the dialog's input field to MyCouponActivity.submitCoupon when the field
 * has text, and closes the coupon dialog on every click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import cn.zhui.client3622909.MyCouponActivity;

public final class CouponCodeSubmitListener implements OnClickListener {
	private EditText input;
	private Dialog dialog;
	private MyCouponActivity activity;

	public CouponCodeSubmitListener(MyCouponActivity couponActivity,
			EditText inputCode, Dialog couponDialog) {
		this.activity = couponActivity;
		this.input = inputCode;
		this.dialog = couponDialog;
	}

	public final void onClick(View v) {
		if (this.input.getText().length() > 0 && !this.input.getText().equals("")) {
			MyCouponActivity.submitCoupon(this.activity, this.input.getText().toString());
		}
		// Dismissal sits outside the check, so a click with an empty field just closes the dialog
		// without sending anything.
		this.dialog.dismiss();
	}
}
