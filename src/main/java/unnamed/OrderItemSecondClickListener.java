/*
 * Launches the product's second action; the list must hold at least two actions, or get(1) throws
 * IndexOutOfBoundsException on the tap.
 */
package unnamed;

import android.view.View;

/** Opens the second action of a product of an order's detail. */
final class OrderItemSecondClickListener implements View.OnClickListener {
	private final WeShopOrderDetailAdapter adapter;
	private final OrderProduct product;

	OrderItemSecondClickListener(WeShopOrderDetailAdapter adapter, OrderProduct product) {
		this.adapter = adapter;
		this.product = product;
	}

	public final void onClick(View view) {
		ActionLauncher.launch(this.adapter.activity, this.product.actions.get(1), null);
	}
}
