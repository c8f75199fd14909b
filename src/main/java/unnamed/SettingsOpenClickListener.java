/*
 * Opens LocalSettingsActivity from the adapter's activity when the bound view is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client3622909.LocalSettingsActivity;

final class SettingsOpenClickListener implements OnClickListener {
	private OptionListAdapter host;

	SettingsOpenClickListener(OptionListAdapter host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		Intent intentSettings = new Intent(host.activity, LocalSettingsActivity.class);
		host.activity.startActivity(intentSettings);
	}
}
