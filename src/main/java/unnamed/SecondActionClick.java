/*
 * Asks for confirmation before the group's second action is opened, and leaves both outcomes to
 * other listeners. OK goes to OrderPayConfirmListener and Cancel goes to MyOrderDismissListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/** Asks to confirm the second action of an order group (its payment) before it is opened. */
final class SecondActionClick implements View.OnClickListener {
	final MyOrderAdapter adapter;
	final OrderGroup group;

	SecondActionClick(MyOrderAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	public final void onClick(View view) {
		// The group must hold at least two actions; otherwise get(1) throws
		// IndexOutOfBoundsException.
		ActionItem action = this.group.actions.get(1);
		// A title of Pay makes the question Pay?. OK gives this listener to
		// OrderPayConfirmListener so it can reach the group and the adapter.
		new AlertDialog.Builder(this.adapter.activity).setMessage(action.title + "?")
				.setPositiveButton(android.R.string.ok, new OrderPayConfirmListener(this))
				.setNegativeButton(android.R.string.cancel, new MyOrderDismissListener(this.adapter.view)).show();
	}
}
