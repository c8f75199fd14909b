/*
 * Runnable that asks the server to accept one coupon log entry. When the reply's StatusInfo
 * reports success, it sends message code 1 to the coupon screen's handler, which CouponHandler
 * answers by reloading the screen.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client3622909.MyCouponActivity;

public final class CouponAcceptTask
implements Runnable
{
	public CouponAcceptTask(MyCouponActivity activity, int logId)
	{
		this.activity = activity;
		this.logId = logId;
	}

	public final void run()
	{
		try
		{
			Context context = MyCouponActivity.getContext(this.activity);
			// The log id is placed into the query string as is, and ServerConfig's common
			// parameters are appended after it.
			String url = ServerConfig.getBaseUrl(context, "") + "/weshop/coupon/WsAcceptCoupon.json?logId=" + this.logId + ServerConfig.getCommonParams(context);
			// Any exception from building the URL, the request or parsing the reply is only
			// printed, so no message is sent and the screen stays as it was.
			if (new ActionPage(HttpClient.request(context, url, 0, true, false).getObject("StatusInfo")).success)
			{
				Message message = new Message();
				message.what = 1;
				MyCouponActivity.getHandler(this.activity).sendMessage(message);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private MyCouponActivity activity;
	private int logId;
}
