/*
 * Runs on a worker thread. It builds the registration URL and sends it, and on a successful status
 * keeps the returned login string in ServerConfig and in the login preferences. The screen is then
 * closed with RESULT_OK. Whatever the outcome, exactly one message is chosen and posted as a toast
 * through the screen's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.RegActivity;

import java.net.URLEncoder;

/** Registers the user with the back end; on success the new login is kept and the screen returns. */
final class RegisterTask implements Runnable {
	private final RegSubmitListener owner;
	private final String username;
	private final String password;
	private final String confirm;
	private final String email;

	RegisterTask(RegSubmitListener owner, String username, String password, String confirm, String email) {
		this.owner = owner;
		this.username = username;
		this.password = password;
		this.confirm = confirm;
		this.email = email;
	}

	public final void run() {
		final RegActivity activity = this.owner.form.activity;
		String message;
		try {
			// Each value is URL-encoded as UTF-8, so a username of a b&c is sent as a+b%26c. The
			// common parameters are appended last.
			String url = ServerConfig.getBaseUrl(activity, "") + "/passport/UserReg." + ServerConfig.pageExtension
					+ "?u=" + URLEncoder.encode(this.username, "UTF-8") + "&p=" + URLEncoder.encode(this.password, "UTF-8")
					+ "&p2=" + URLEncoder.encode(this.confirm, "UTF-8") + "&email=" + URLEncoder.encode(this.email, "UTF-8")
					+ ServerConfig.getCommonParams(activity);
			LoginResponse response = new LoginResponse(HttpClient.request(activity, url, 0, false, true));
			// The message is taken before success is checked, so a refused registration shows the
			// back end's reason.
			message = response.status.message;
			if (response.status.success) {
				ServerConfig.loginString = response.loginString;
				// The stored password is overwritten with an empty string; only the login string
				// and the username are kept.
				activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("LoginString", response.loginString)
						.putString("username", this.username).putString("password", "").commit();
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		} catch (Exception e) {
			// Any exception, whether from the request or from reading its answer, shows the
			// net_fail text instead.
			message = activity.getString(R.string.net_fail);
		}
		final String shown = message;
		// The final copy lets the inner class use the message, and posting through the handler
		// shows the toast on the handler's thread.
		RegActivity.getHandler(activity).post(new Runnable() {
			public void run() {
				Toast.makeText(activity, shown, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
