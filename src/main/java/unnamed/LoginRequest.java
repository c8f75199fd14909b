package unnamed;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.MyApplication;
import cn.zhui.client3622909.view.WeShopLoginView;

final class LoginRequest implements Runnable {
	final LoginClickListener3 parent;

	LoginRequest(LoginClickListener3 parent) {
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
					+ "?phone=" + phone + "&code=" + code
					+ ServerConfig.getCommonParams(activity);
			LoginResponse2 result = new LoginResponse2(HttpClient.request(activity, address,
					0, true, false));
			if (result.statusInfo.success) {
				// Login info is stored globally before the success task is posted, so it is
				// already set when the login screen closes.
				MyApplication.loginInfo = result.loginInfo;
				activity.getSharedPreferences("login", 0).edit().putString("LoginString", result.loginInfo).commit();
				WeShopLoginView.getHandler(this.parent.view).post(new LoginSuccessTask(this, result));
			} else {
				WeShopLoginView.getHandler(this.parent.view).post(new LoginFailTask(this, result));
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
