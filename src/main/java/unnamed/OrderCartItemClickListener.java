/*
 * Handles picking one option from a dialog list for the cart entry at the given position. It
 * updates that entry's selection and moves the extra charge from the previously checked options to
 * the picked one. It then refreshes the option list, closes the dialog and redisplays the total as
 * subtotal minus discount plus extra charge.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3622909.view.WeShopOrderCartView;

public final class OrderCartItemClickListener implements
		AdapterView.OnItemClickListener {
	private WeShopOrderCartView cartView;
	private int position;
	private Dialog dialog;
	public OrderCartItemClickListener (WeShopOrderCartView view,int position,Dialog dialog)
	{
		cartView=view;
		this.position=position;
		this.dialog=dialog;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int index, long id) {
		// An option with status 0 resets the entry to selectedId -1 and unselected; any other
		// status selects its id. In both cases its price is still charged and it is checked below.
		if (cartView.optionMap.get(position).get(index).status == 0) {
			cartView.selections.get(position).selectedId = -1;
			cartView.selections.get(position).selected = false;
		} else {
			cartView.selections.get(position).selectedId = cartView.optionMap.get(position)
					.get(index).id;
			cartView.selections.get(position).selected = true;
		}

		// Each checked option's price is taken off before all options are unchecked, so only the
		// picked option's price remains in the extra charge.
		for (int i = 0; i < cartView.optionMap.get(position).size(); i++) {
			if (cartView.optionMap.get(position).get(i).checked)
				WeShopOrderCartView.removeExtraCharge(cartView,
						Double.parseDouble(cartView.optionMap.get(position).get(i).price.value));
			cartView.optionMap.get(position).get(i).checked = false;
		}

		WeShopOrderCartView.addExtraCharge(cartView,
				Double.parseDouble(cartView.optionMap.get(position).get(index).price.value));

		cartView.optionMap.get(position).get(index).checked = true;
		WeShopOrderCartView.getOptionAdapter(cartView).notifyDataSetChanged();
		dialog.dismiss();
		// A total at or below zero shows as 0.00; e.g. subtotal 10, discount 12 and extra 1 give
		// -1, which displays as the symbol plus 0.00.
		if ((WeShopOrderCartView.getSubtotal(cartView) - WeShopOrderCartView.getDiscount(cartView)
				+ WeShopOrderCartView.getExtraCharge(cartView)) > 0) {
			WeShopOrderCartView.getTotalView(cartView).setText(
					WeShopOrderCartView.getCurrencySymbol(cartView)
							+ String.format(
									"%.2f",
									WeShopOrderCartView.getSubtotal(cartView)
											- WeShopOrderCartView.getDiscount(cartView)
											+ WeShopOrderCartView.getExtraCharge(cartView)));
		} else {
			WeShopOrderCartView.getTotalView(cartView).setText(
					WeShopOrderCartView.getCurrencySymbol(cartView)
							+ String.format("%.2f", 0.0));
		}
	}
}
