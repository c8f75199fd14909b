package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client3622909.MyCouponActivity;

/**
 * Rejects one coupon log entry on the server.
 */
public final class CouponRejectTask
implements Runnable
{
	public CouponRejectTask(MyCouponActivity paramMyCouponActivity, int paramInt)
	{
		this.activity = paramMyCouponActivity;
		this.logId = paramInt;
	}

	public final void run()
	{
		try
		{
			Context localContext = this.activity.getContext(this.activity);
			int i = this.logId;
			String str1 = ServerConfig.getBaseUrl(localContext, "") + "/weshop/coupon/WsRejectCoupon.json?logId=" + i + ServerConfig.getCommonParams(localContext);
			// A reload message is sent only when StatusInfo reports success. Failures and
			// exceptions only print a stack trace, so the list stays as it is.
			if (new ActionPage(HttpClient.request(localContext, str1, 0, true, false).getObject("StatusInfo")).success)
			{
				Message localMessage = new Message();
				// 1 is the code CouponHandler reloads on.
				localMessage.what = 1;
				Handler localHandler = this.activity.getHandler(this.activity);
				localHandler.sendMessage(localMessage);
			}
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}

	private MyCouponActivity activity;
	private int logId;
}
