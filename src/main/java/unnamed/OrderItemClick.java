/*
 * Builds a new WeShopOrderDelegate on the adapter's view for each tap and asks it to show the
 * tapped group's id and title.
 */
package unnamed;

import android.view.View;

/** Shows the detail of the tapped order group. */
final class OrderItemClick implements View.OnClickListener {
	private final MyOrderAdapter adapter;
	private final OrderGroup group;

	OrderItemClick(MyOrderAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	public final void onClick(View view) {
		new WeShopOrderDelegate(this.adapter.view).showOrder(new OrderInfo(this.group.id, this.group.title));
	}
}
