/*
 * Runs the phone login on a worker thread. It reads the phone number and code from the login view,
 * builds the login URL and parses the reply into a PhoneLoginResponse. On success the login string
 * is stored in MyApplication and in the "login" preferences, and LoginSuccessTask is posted. A
 * failed status posts LoginFailTask, and any exception posts a network-failure message.
 */
package unnamed;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.MyApplication;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRequest implements Runnable {
	final PhoneLoginClickListener parent;

	LoginRequest(PhoneLoginClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopLoginView.getActivity(this.parent.view);
			String phone = WeShopLoginView.getPhoneInput(this.parent.view).getText().toString();
			String code = WeShopLoginView.getCodeInput(this.parent.view).getText().toString();
			String address = ServerConfig.getBaseUrl(activity, "")
					+ "/weshop/login/WsUserLoginByPhone." + ServerConfig.pageExtension
					+ "?phone=" + URLEncoder.encode(phone) + "&code=" + URLEncoder.encode(code)
					+ ServerConfig.getCommonParams(activity);
			PhoneLoginResponse result = new PhoneLoginResponse(HttpClient.request(activity, address,
					0, true, false));
			if (result.statusInfo.success) {
				// Both stores are written before the success task is posted, so the login string
				// is in place by the time that task finishes the activity.
				MyApplication.loginInfo = result.loginInfo;
				activity.getSharedPreferences("login", 0).edit().putString("LoginString", result.loginInfo).commit();
				WeShopLoginView.getHandler(this.parent.view).post(new LoginSuccessTask(this, result));
			} else {
				WeShopLoginView.getHandler(this.parent.view).post(new LoginFailTask(this, result));
			}
		} catch (Exception localException) {
			localException.printStackTrace();
			final BaseActivity activity = WeShopLoginView.getActivity(this.parent.view);
			WeShopLoginView.getHandler(this.parent.view).post(() -> WeShopLoginView.showMessage(this.parent.view, activity, activity.getString(R.string.net_fail)));
		}
	}
}
