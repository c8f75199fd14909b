/*
 * Builds an ActionItem of type 2001 for the tapped conversation, titled with the partner's name,
 * and hands it to ActionLauncher with the adapter's activity.
 */
package unnamed;

import android.view.View;

/** Opens the conversation of the tapped row. */
final class LastListItemClickListener implements View.OnClickListener {
	private final LastListAdapter adapter;
	private final LastMessage message;

	LastListItemClickListener(LastListAdapter adapter, LastMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	public final void onClick(View view) {
		ActionItem item = new ActionItem();
		item.type = 2001;
		item.title = this.message.name;
		// The partner goes as a query-style parameter; for example, userId 42 gives "toUID=42".
		item.actionParam = "toUID=" + this.message.userId;
		ActionLauncher.launch(this.adapter.activity, item, null);
	}
}
