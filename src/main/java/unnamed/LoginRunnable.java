/*
 * Runs off the main thread, sends the username and password to the server's UserLogin page and
 * parses the reply as a LoginResponse. On success it saves the login string and finishes the
 * activity with RESULT_OK. A failed status or any exception is posted to the activity handler
 * instead.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.zhui.client3622909.LoginActivity;

import java.net.URLEncoder;

/**
 * <p>Title: LoginRunnable</p>  
 * <p>Description: 登录Runnable类</p>  
 */
final class LoginRunnable implements Runnable {
	final LoginClickListener owner;
	private String username;
	private String password;

	LoginRunnable(LoginClickListener f, String name, String pass) {
		this.owner = f;
		this.username = name;
		this.password = pass;
	}

	@Override
	public final void run() {
		try {
			LoginActivity localLoginActivity = this.owner.owner.activity;
			String strUserName = this.username;
			String strPassword = this.password;
			String strUrl = ServerConfig.getBaseUrl(localLoginActivity, "") + "/passport/UserLogin."
					+ ServerConfig.pageExtension + "?u=" + URLEncoder.encode(strUserName) + "&p="
					+ URLEncoder.encode(strPassword) + ServerConfig.getCommonParams(localLoginActivity);

			LoginResponse response = new LoginResponse(HttpClient.request(localLoginActivity, strUrl, 0, false, true));
			if(response.status.success){
				// The login string is kept in ServerConfig.loginString for this process and
				// committed to the "login" preferences so it outlives the process. The stored
				// password is overwritten with an empty string.
				ServerConfig.loginString = response.loginString;
				SharedPreferences.Editor editor = this.owner.owner.activity.getSharedPreferences(
						"login", 0).edit();
				editor.putString("LoginString", response.loginString);
				editor.putString("username", this.username);
				editor.putString("password", "");
				editor.commit();
				this.owner.owner.activity.setResult(Activity.RESULT_OK);
				this.owner.owner.activity.finish();
			}else{
				LoginActivity.getHandler(this.owner.owner.activity).post(new LoginFailedRunnable(this,response));
			}
		} catch (Exception e) {
			LoginActivity.getHandler(this.owner.owner.activity).post(new LoginErrorRunnable(this, e));
		}
	}
}
