/*
 * Handles a tap on a back end menu row by collapsing the bar, then launching the row's ActionItem
 * through ActionLauncher with no extra argument.
 */
package unnamed;

import android.view.View;

/** A menu bar row of the back end's: closes the bar and opens the row's action. */
final class ItemClickListener implements View.OnClickListener {
	private final ActionListAdapter adapter;
	private final ActionItem item;

	ItemClickListener(ActionListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		this.adapter.bar.toggle();
		ActionLauncher.launch(this.adapter.activity, this.item, null);
	}
}
