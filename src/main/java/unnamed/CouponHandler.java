/*
 * Handler for the coupon screen. Message code 1, which the accept and reject tasks send after a
 * successful server call, reloads the activity; any other code is passed on unhandled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3622909.MyCouponActivity;

public final class CouponHandler extends Handler
{
	public CouponHandler(MyCouponActivity activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		case 1:
			MyCouponActivity.reload(this.activity);
		}
		super.handleMessage(message);
	}

	private MyCouponActivity activity;
}
