/*
 * Holds the views of one my-orders row, so MyOrderAdapter looks them up once per inflated row and
 * reuses them through the row's tag; the constructor argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3622909.view.WeShopMyOrderView;

public final class OrderItemViewHolder {

    TextView quantity;
    TextView firstAction;
    ImageView image;
    TextView price;
    TextView title;
    TextView subtotal;
    TextView shopName;
    TextView secondAction;

    OrderItemViewHolder(WeShopMyOrderView view) {
    }
}
