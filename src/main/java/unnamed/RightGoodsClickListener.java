/*
 * Holds the adapter and the entry of one row. On a tap it passes the entry's actionItem to
 * ActionLauncher.launch from the adapter's activity, with null as the third argument.
 */
package unnamed;

import android.view.View;

/** The right goods of a shop home row: opens its detail. */
final class RightGoodsClickListener implements View.OnClickListener {
	private final ShopGoodsAdapter adapter;
	private final PersonalCenterEntry entry;

	RightGoodsClickListener(ShopGoodsAdapter adapter, PersonalCenterEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	public void onClick(View v) {
		ActionLauncher.launch(this.adapter.activity, this.entry.actionItem, null);
	}
}
