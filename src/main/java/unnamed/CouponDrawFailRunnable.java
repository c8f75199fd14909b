package unnamed;

import android.widget.Toast;

import cn.zhui.client3622909.MyCouponActivity;

final class CouponDrawFailRunnable implements Runnable {
	private CouponDrawTask holder;
	private CouponDrawResponse response;

	CouponDrawFailRunnable(CouponDrawTask couponDrawTask,
			CouponDrawResponse couponDrawResponse) {
		this.holder = couponDrawTask;
		this.response = couponDrawResponse;
	}

	public final void run() {
		MyCouponActivity.getProgressDialog(this.holder.activity).dismiss();
		// Shows the server's status message as a short toast after the progress dialog is closed.
		Toast.makeText(MyCouponActivity.getContext(this.holder.activity),
				this.response.status.message, 0).show();
	}
}
