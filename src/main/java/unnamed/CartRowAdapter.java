/*
 * Builds the cart's list rows in code. Each row is a vertical layout of four text views, cached in
 * a WeShopCartHolder through the view's tag, so recycled rows are only refilled.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3622909.view.WeShopCartView;

import java.util.ArrayList;

/** The shopping cart's rows: name, unit price, quantity and quantity times price. */
public final class CartRowAdapter extends BaseAdapter {
	private WeShopCartView view;
	private ArrayList<OrderRow> rows;

	public CartRowAdapter(WeShopCartView view, ArrayList<OrderRow> rows) {
		this.view = view;
		this.rows = rows;
	}

	public int getCount() {
		return this.rows.size();
	}

	public Object getItem(int position) {
		return this.rows.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		WeShopCartHolder holder;
		// A new row is built only when the list has none to recycle; otherwise the holder stored
		// in its tag gives back the same four text views.
		if (convertView == null) {
			holder = new WeShopCartHolder(this.view);
			holder.topLayout = new LinearLayout(parent.getContext());
			holder.topLayout.setOrientation(LinearLayout.VERTICAL);
			holder.nameText = text(holder.topLayout);
			holder.priceText = text(holder.topLayout);
			holder.countText = text(holder.topLayout);
			holder.totalText = text(holder.topLayout);
			holder.topLayout.setTag(holder);
			convertView = holder.topLayout;
		} else {
			holder = (WeShopCartHolder) convertView.getTag();
		}
		OrderRow row = this.rows.get(position);
		holder.nameText.setText(row.shopName + " " + row.name);
		holder.priceText.setText(row.price.format());
		holder.countText.setText("x" + row.quantity);
		// The line total is computed from the price's string value. For example, value "2.5" and
		// quantity 3 give 7.5, which goes back through Price to be formatted like the unit price.
		holder.totalText.setText(new Price("" + Double.parseDouble(row.price.value) * row.quantity).format());
		return convertView;
	}

	private static TextView text(LinearLayout parent) {
		TextView text = new TextView(parent.getContext());
		parent.addView(text);
		return text;
	}
}
