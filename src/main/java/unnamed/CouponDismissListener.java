package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3622909.MyCouponActivity;

/**
 * Closes the coupon dialog and refreshes the list.
 */
public final class CouponDismissListener implements View.OnClickListener
{
	public CouponDismissListener(MyCouponActivity paramMyCouponActivity, Dialog paramDialog)
	{
		this.activity = paramMyCouponActivity;
		this.dialog = paramDialog;
	}

	public final void onClick(View paramView)
	{
		this.dialog.dismiss();
		// The reload runs after the dismiss, so the list is rebuilt with the dialog already gone.
		this.activity.reload(this.activity);
	}

	private MyCouponActivity activity;
	private Dialog dialog;
}
