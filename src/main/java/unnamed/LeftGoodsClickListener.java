/*
 * On a tap, launches the entry's ActionItem from the adapter's activity through ActionLauncher,
 * with no extra argument; both references are fixed at construction.
 */
package unnamed;

import android.view.View;

/** The left goods of a shop home row: opens its detail. */
final class LeftGoodsClickListener implements View.OnClickListener {
	private final ShopGoodsAdapter adapter;
	private final PersonalCenterEntry entry;

	LeftGoodsClickListener(ShopGoodsAdapter adapter, PersonalCenterEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	public void onClick(View v) {
		ActionLauncher.launch(this.adapter.activity, this.entry.actionItem, null);
	}
}
