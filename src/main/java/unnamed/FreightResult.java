/*
 * Applies a freight calculation response to the order cart view on the handler's thread. On
 * success it writes a freight label and text into the first row of each shop group whose shop id
 * matches a response item, refreshes the cart adapter, stores the summed freight and rewrites the
 * total line. On failure it shows the response's status message. FreightTask builds it with the
 * parsed response and posts it, and it reaches the cart view through FreightTask.parent, the
 * ReceiverResultListener that started the calculation.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopOrderCartView;

import java.util.ArrayList;

final class FreightResult implements Runnable {

    /**
     * The task that fetched the response; its parent field leads to the cart view.
     */
    private FreightTask parent;
    private FreightResponse result;

    FreightResult(FreightTask parent, FreightResponse result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {

        if(this.result.status.success) {
            int groupIndex;
            int itemIndex;
            String text;
            // Each shop group is an ArrayList whose element 0 is the OrderRow carrying the shop's
            // freight fields, and a group with no matching item keeps its previous freight text.
            // Every item is compared with every group, so if the response repeats a shop id, the
            // last matching item is what the row shows.
            for(groupIndex = 0; groupIndex < this.parent.parent.view.shopGroups.size(); ++groupIndex) {
                OrderRow row = (OrderRow)((ArrayList)this.parent.parent.view.shopGroups.get(groupIndex)).get(0);

                for(itemIndex = 0; itemIndex < this.result.items.size(); ++itemIndex) {
                    if(row.shopId == ((FreightItemResponse)this.result.items.get(itemIndex)).shopId) {
                        // States -1 and 0 get the fixed order_freight_label string with the item's
                        // text as the value, and state 1 uses the item's text as the label and the
                        // formatted price as the value. Any other state leaves the row unchanged.
                        switch(((FreightItemResponse)this.result.items.get(itemIndex)).info.state) {
                            case -1:
                            case 0:
                                row.freightLabel = WeShopOrderCartView.getActivity(this.parent.parent.view).getResources().getString(R.string.order_freight_label);
                                text = ((FreightItemResponse)this.result.items.get(itemIndex)).info.text;
                                row.freightText = text;
                                break;
                            case 1:
                                text = ((FreightItemResponse)this.result.items.get(itemIndex)).info.text;
                                row.freightLabel = text;
                                text = ((FreightItemResponse)this.result.items.get(itemIndex)).info.price.format();
                                row.freightText = text;
                        }
                    }
                }
            }

            WeShopOrderCartView cartView = this.parent.parent.view;
            // Rows are changed in place, so the adapter is notified once, after all groups are
            // written.
            WeShopOrderCartView.getAdapter(cartView).notifyDataSetChanged();

            double freightSum = 0;
            for(groupIndex = 0; groupIndex < this.result.items.size(); ++groupIndex) {
                FreightInfo freight = ((FreightItemResponse)this.result.items.get(groupIndex)).info;
                // Only items with a state above 0 and a non-empty price value count; their sum
                // replaces the freight of the receiver before.
                if(freight.state > 0 && freight.price != null && freight.price.value != null && !freight.price.value.equals("")) {
                    double value = Double.parseDouble(freight.price.value);
                    freightSum += value;
                }
            }
            WeShopOrderCartView.setFreight(this.parent.parent.view, freightSum);

            TextView totalView = WeShopOrderCartView.getTotalView(this.parent.parent.view);
            String totalLabel = WeShopOrderCartView.getCurrencySymbol(this.parent.parent.view);
            // The total is subtotal minus discount plus extra charge, to two decimals, after the
            // currency symbol; for example 100.00 - 5.00 + 8.50 gives 103.50. The decimal
            // separator follows the default locale.
            String totalText = String.format("%.2f", new Object[]{Double.valueOf(WeShopOrderCartView.getSubtotal(this.parent.parent.view) - WeShopOrderCartView.getDiscount(this.parent.parent.view) + WeShopOrderCartView.getExtraCharge(this.parent.parent.view))});
            text = totalLabel + totalText;
            totalView.setText(text);
        } else {
            WeShopOrderCartView cartView = this.parent.parent.view;
            // On a failed status neither the rows nor the total change; only the server's message
            // is shown.
            WeShopOrderCartView.showMessage(cartView, WeShopOrderCartView.getActivity(this.parent.parent.view), this.result.status.message);
        }

    }

}
