package unnamed;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendCodeRequest implements Runnable {
	final SendCodeClickListener parent;

	SendCodeRequest(SendCodeClickListener parent) {
		this.parent = parent;
	}

	/**
	 * Runs on its own thread. Only a failure or an exception is reported, posted through the login
	 * view's handler, and success posts nothing.
	 */
	public final void run() {
		try {
			BaseActivity activity = WeShopLoginView.getActivity(this.parent.view);
			String phone = WeShopLoginView.getPhoneInput(this.parent.view).getText()
					.toString();
			String address = ServerConfig.getBaseUrl(activity, "")
					+ "/weshop/login/WsUserLoginSendPhoneCode."
					+ ServerConfig.pageExtension
					+ "?phone=" + URLEncoder.encode(phone)
					+ ServerConfig.getCommonParams(activity);
			ActionPage result = new ActionPage(HttpClient.request(activity, address, 0, true, false).getObject("StatusInfo"));
			if (!result.success)
				WeShopLoginView.getHandler(this.parent.view).post(new SendCodeResultTask(this,
						result));
		} catch (Exception e) {
			// Exceptions, network errors included, are logged and said, and the countdown keeps
			// running.
			e.printStackTrace();
			final BaseActivity activity = WeShopLoginView.getActivity(this.parent.view);
			WeShopLoginView.getHandler(this.parent.view).post(() -> WeShopLoginView.showMessage(this.parent.view, activity, activity.getString(R.string.net_fail)));
		}
	}
}
