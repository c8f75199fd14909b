/*
 * Launches the first action of the order group through ActionLauncher. The group must hold at
 * least one action, since index 0 is read without a check.
 */
package unnamed;

import android.view.View;

/** Opens the first action of an order group. */
final class FirstActionClick implements View.OnClickListener {
	final MyOrderAdapter adapter;
	final OrderGroup group;

	FirstActionClick(MyOrderAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	public final void onClick(View view) {
		ActionLauncher.launch(this.adapter.activity, (ActionItem) this.group.actions.get(0), null);
	}
}
