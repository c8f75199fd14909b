/*
 * Runs off the main thread and sends the old and new passwords to the server's UserPswEdit page.
 * The server's message is posted to the activity handler whatever the outcome. Only on success
 * does it blank the stored password and finish the activity.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client3622909.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable implements Runnable {
	final ChangePasswordClickListener owner;

	ChangePasswordRunnable(ChangePasswordClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			String oldPassword = this.owner.oldPasswordField.getText().toString();
			String newPassword = this.owner.newPasswordField.getText().toString();
			ChangePasswordActivity activity = this.owner.owner.activity;
			// Both passwords are URL-encoded so characters such as & or = cannot break the query
			// string.
			String url = ServerConfig.getBaseUrl(activity, "") + "/passport/UserPswEdit." + ServerConfig.pageExtension + "?OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + ServerConfig.getCommonParams(activity);
			ServerResponse result = new ServerResponse(HttpClient.request(activity, url, 0, false, true));
			String msg = result.status.message;
			ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new ChangePasswordResultRunnable(this, msg));
			if(result.status.success){
				SharedPreferences.Editor editor = this.owner.owner.activity.getSharedPreferences("login", 0)
						.edit();
				editor.putString("password", "");
				editor.commit();
				this.owner.owner.activity.finish();
			}
		} catch (Exception e) {
			// Any failure, including network errors, is posted to the handler rather than escaping
			// the worker thread.
			ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new ChangePasswordErrorRunnable(this, e));
		}
	}
}
