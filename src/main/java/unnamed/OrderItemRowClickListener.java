/*
 * Launches the product's row action through ActionLauncher only when its type is non-zero; a type
 * of 0 makes the tap do nothing.
 */
package unnamed;

import android.view.View;

/** Opens what a product's row of an order's detail names, when it names something. */
final class OrderItemRowClickListener implements View.OnClickListener {
	private final WeShopOrderDetailAdapter adapter;
	private final OrderProduct product;

	OrderItemRowClickListener(WeShopOrderDetailAdapter adapter, OrderProduct product) {
		this.adapter = adapter;
		this.product = product;
	}

	public final void onClick(View view) {
		if (this.product.action.type != 0)
			ActionLauncher.launch(this.adapter.activity, this.product.action, null);
	}
}
