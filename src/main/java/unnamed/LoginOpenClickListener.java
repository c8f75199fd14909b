/*
 * Starts LoginActivity from the adapter's activity, with the boolean extra isExtends set to true;
 * each tap starts a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3622909.LoginActivity;

/** The login row: opens the login screen. */
final class LoginOpenClickListener implements View.OnClickListener {
	private OptionListAdapter host;

	LoginOpenClickListener(OptionListAdapter host) {
		this.host = host;
	}

	public final void onClick(View v) {
		this.host.activity.startActivity(new Intent(this.host.activity, LoginActivity.class).putExtra("isExtends", true));
	}
}
