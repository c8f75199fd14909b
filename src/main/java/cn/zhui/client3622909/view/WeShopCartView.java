/*
 * Builds the cart screen in code, with a submit button above a list that fills the rest. A
 * background thread fetches the order cart, and on the UI thread it sets the list's adapter and
 * only then gives the button its handler. Until that happens, or if the request throws (the error
 * is only printed), the button does nothing.
 */
package cn.zhui.client3622909.view;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CartRowAdapter;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.OrderRow;
import unnamed.ServerConfig;

/** The shopping cart: its rows, and the button that goes on to the order cart. */
public class WeShopCartView extends LinearLayout {
	public WeShopCartView(BaseActivity activity) {
		super(activity);
		setOrientation(VERTICAL);
		ListView list = new ListView(activity);
		list.setId(R.id.cart_list);
		Button next = new Button(activity);
		next.setId(R.id.cart_next);
		next.setText(R.string.order_submit);
		addView(next);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		new Thread(() -> {
			try {
				HttpResponse cart = HttpClient.request(activity, ServerConfig.getBaseUrl(activity, "/weshop/order/WsOrderCart."
						+ ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(activity)), 0, true, false);
				ArrayList<OrderRow> rows = new ArrayList<OrderRow>();
				// The rows of every shop are flattened into one list, shop by shop, in the order
				// the answer gives them.
				for (HttpResponse shop : cart.getArray("Shops"))
					for (HttpResponse row : shop.getArray("Rows"))
						rows.add(new OrderRow(row));
				activity.runOnUiThread(() -> {
					list.setAdapter(new CartRowAdapter(this, rows));
					// The button launches action type 1600, with the loaded cart's CartID as its
					// parameter.
					next.setOnClickListener(v -> {
						ActionItem item = new ActionItem();
						item.type = 1600;
						item.actionParam = "CartID=" + cart.getString("CartID");
						ActionLauncher.launch(activity, item, null);
					});
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();
	}
}
