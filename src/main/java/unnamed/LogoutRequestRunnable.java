/*
 * Sends the logout request on a worker thread started by LogoutConfirmListener. It reads the
 * "StatusInfo" object of the reply into an ActionPage, and its success flag picks between posting
 * LogoutSuccessRunnable and LogoutFailureRunnable through the activity's handler.
 */
package unnamed;

import static unnamed.HttpClient.request;
import static unnamed.ServerConfig.pageExtension;
import static unnamed.ServerConfig.getBaseUrl;
import static unnamed.ServerConfig.getCommonParams;

import cn.zhui.client3622909.OptionListActivity;

final class LogoutRequestRunnable implements Runnable {
	final LogoutConfirmListener holder;

	LogoutRequestRunnable(LogoutConfirmListener confirmListener) {
		this.holder = confirmListener;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity activity = this.holder.holder.host.activity;
			String url = getBaseUrl(activity, "") + "/weshop/login/WsUserLogout."
					+ pageExtension + "?" + getCommonParams(activity);

			// Only the StatusInfo object of the reply is read; no other field affects the outcome.
			if (new ActionPage(request(activity, url, 0, true, false).getObject("StatusInfo")).success) {
				this.holder.holder.host.activity.handler.post(new LogoutSuccessRunnable(this));
			} else {
				this.holder.holder.host.activity.handler.post(new LogoutFailureRunnable(this));
			}

		} catch (Exception e) {
			// An exception is a failure too: its runnable closes the loading dialog and says so.
			e.printStackTrace();
			this.holder.holder.host.activity.handler.post(new LogoutFailureRunnable(this));
		}
	}
}
