/*
 * Collapses the adapter's bar, then starts OptionListActivity from the adapter's activity with an
 * explicit intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3622909.OptionListActivity;

/** Menu row 101: closes the bar and opens the option list. */
final class MenuOptionClickListener implements View.OnClickListener {
	private final ActionListAdapter adapter;

	MenuOptionClickListener(ActionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		this.adapter.bar.toggle();
		this.adapter.activity.startActivity(new Intent(this.adapter.activity, OptionListActivity.class));
	}
}
