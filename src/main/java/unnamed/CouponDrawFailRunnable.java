package unnamed;

import android.widget.Toast;

import cn.zhui.client3622909.MyCouponActivity;
import cn.zhui.client3622909.R;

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
		// Shows the server's status message (net_fail without a response) as a short toast after
		// the progress dialog is closed.
		Toast.makeText(MyCouponActivity.getContext(this.holder.activity),
				this.response == null ? MyCouponActivity.getContext(this.holder.activity).getString(R.string.net_fail)
						: this.response.status.message, Toast.LENGTH_SHORT).show();
	}
}
