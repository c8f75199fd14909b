/*
 * Starts UserInfoActivity from the adapter's activity, with the extra isExtends set to true.
 * Nothing else of the adapter is used.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3622909.UserInfoActivity;

/** The profile row: opens the user info screen. */
final class ProfileClickListener implements View.OnClickListener {
	private OptionListAdapter host;

	ProfileClickListener(OptionListAdapter host) {
		this.host = host;
	}

	public final void onClick(View v) {
		this.host.activity.startActivity(new Intent(this.host.activity, UserInfoActivity.class).putExtra("isExtends", true));
	}
}
