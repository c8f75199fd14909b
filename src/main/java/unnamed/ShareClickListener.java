/*
 * On click, builds a plain-text ACTION_SEND intent holding the share_text resource and starts it
 * through a chooser titled option_share. The host adapter's activity supplies both strings and
 * performs the launch.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3622909.R;

/** The share row: hands the app's share text to the system's share chooser. */
final class ShareClickListener implements View.OnClickListener {
	private OptionListAdapter host;

	ShareClickListener(OptionListAdapter host) {
		this.host = host;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, this.host.activity.getString(R.string.share_text));
		this.host.activity.startActivity(Intent.createChooser(intent, this.host.activity.getString(R.string.option_share)));
	}
}
