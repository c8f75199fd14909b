package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3622909.MyCouponActivity;

/**
 * Refreshes the coupon list after an accept or reject succeeds.
 */
public final class CouponHandler extends Handler
{
	public CouponHandler(MyCouponActivity paramMyCouponActivity)
	{
		this.activity = paramMyCouponActivity;
	}

	public final void handleMessage(Message paramMessage)
	{
		switch (paramMessage.what)
		{
		// Only what == 1 triggers a reload. All other messages pass to the base handler unchanged.
		case 1:
			this.activity.reload(this.activity);
		}
		super.handleMessage(paramMessage);
	}

	private MyCouponActivity activity;
}
