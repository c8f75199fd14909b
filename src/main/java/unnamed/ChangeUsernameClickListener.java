/*
 * On click, starts a thread that sends the old and new user names to the back end's rename page
 * and waits for its reply. The toast shows the back end's own message, or the network-failure text
 * when the request or the parsing throws. Either way the message is posted to the activity's
 * handler.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.zhui.client3622909.ChangeUsernameActivity;
import cn.zhui.client3622909.R;

import java.net.URLEncoder;

/** Asks the back end to rename the user; its message is shown, and on success the new name is kept. */
final class ChangeUsernameClickListener implements View.OnClickListener, Runnable {
	private final ChangeUsernameView owner;
	private final EditText oldNameField;
	private final EditText newNameField;

	ChangeUsernameClickListener(ChangeUsernameView owner, ChangeUsernameActivity activity, EditText oldName,
			EditText newName) {
		this.owner = owner;
		this.oldNameField = oldName;
		this.newNameField = newName;
	}

	public final void onClick(View v) {
		new Thread(this).start();
	}

	public final void run() {
		ChangeUsernameActivity activity = this.owner.activity;
		String message;
		try {
			String newName = this.newNameField.getText().toString().trim();
			// Both names are trimmed and URL-encoded as UTF-8, and the common parameters from
			// ServerConfig are appended after them.
			String url = ServerConfig.getBaseUrl(activity, "") + "/passport/UserNameEdit." + ServerConfig.pageExtension
					+ "?OldUserName=" + URLEncoder.encode(this.oldNameField.getText().toString().trim(), "UTF-8")
					+ "&NewUserName=" + URLEncoder.encode(newName, "UTF-8") + ServerConfig.getCommonParams(activity);
			ServerResponse result = new ServerResponse(HttpClient.request(activity, url, 0, false, true));
			message = result.status.message;
			// Only on success is the new trimmed name stored under "username" in the "login"
			// preferences and the screen closed.
			if (result.status.success) {
				activity.getSharedPreferences("login", 0).edit().putString("username", newName).commit();
				activity.finish();
			}
		} catch (Exception e) {
			message = activity.getString(R.string.net_fail);
		}
		final String shown = message;
		ChangeUsernameActivity.getHandler(activity).post(new Runnable() {
			public void run() {
				Toast.makeText(ChangeUsernameClickListener.this.owner.activity, shown, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
