/*
 * Click listener for a coupon dialog button: it dismisses the given dialog, then reloads the
 * MyCouponActivity through its static reload helper.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3622909.MyCouponActivity;

public final class CouponDismissListener implements View.OnClickListener
{
	public CouponDismissListener(MyCouponActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View view)
	{
		this.dialog.dismiss();
		MyCouponActivity.reload(this.activity);
	}

	private MyCouponActivity activity;
	private Dialog dialog;
}
