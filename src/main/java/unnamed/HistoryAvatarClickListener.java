/*
 * Opens the message's action through ActionLauncher when the avatar is tapped; an action of type 0
 * makes the tap do nothing.
 */
package unnamed;

import android.view.View;

/** Opens what the tapped avatar's message names for its sender, when it names something. */
final class HistoryAvatarClickListener implements View.OnClickListener {
	private final HistoryMessageAdapter adapter;
	private final ChatMessage message;

	HistoryAvatarClickListener(HistoryMessageAdapter adapter, ChatMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	public final void onClick(View view) {
		if (this.message.action.type != 0)
			ActionLauncher.launch(this.adapter.activity, this.message.action, null);
	}
}
