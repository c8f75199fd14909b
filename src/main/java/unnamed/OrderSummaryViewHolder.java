/*
 * Holds the five text views of a summary row. The constructor takes the adapter but keeps nothing
 * from it.
 */
package unnamed;

import android.widget.TextView;

/** Views of the summary row of an order's detail. */
final class OrderSummaryViewHolder {
	TextView summaryItemText;
	TextView summaryAmountText;
	TextView summaryMoneyText;
	TextView titleText;
	TextView moneyText;

	OrderSummaryViewHolder(WeShopOrderDetailAdapter adapter) {
	}
}
