/*
 * Holds the image, the texts and the two action buttons of an order detail product row; the
 * adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of a product row of an order's detail. */
final class OrderDetailItemViewHolder {
	ImageView productImage;
	TextView subtitleText;
	TextView nameText;
	TextView specText;
	TextView priceText;
	TextView amountText;
	TextView firstButton;
	TextView secondButton;

	OrderDetailItemViewHolder(WeShopOrderDetailAdapter adapter) {
	}
}
