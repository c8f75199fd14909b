/*
 * Collapses the adapter's bar, then starts LocalSettingsActivity from the adapter's activity with
 * an explicit intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3622909.LocalSettingsActivity;

/** Menu row 105: closes the bar and opens the local settings. */
final class LocalSettingsOpenClickListener implements View.OnClickListener {
	private final ActionListAdapter adapter;

	LocalSettingsOpenClickListener(ActionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		this.adapter.bar.toggle();
		this.adapter.activity.startActivity(new Intent(this.adapter.activity, LocalSettingsActivity.class));
	}
}
