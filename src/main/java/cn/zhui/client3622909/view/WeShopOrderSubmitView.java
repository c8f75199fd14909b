/*
 * Fetches the product's submit info for the action's parameter on a background thread, then builds
 * the screen on the UI thread: name and price, a quantity row and a submit button. Tapping the
 * quantity opens a range picker from 1 to the stock. The picker's confirm listener and the submit
 * listener reach the view through the static accessors, and orderInfoOf rebuilds the submit
 * action's parameter from the current quantity on every call.
 */
package cn.zhui.client3622909.view;

import android.app.Dialog;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.component.MyRange;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.HttpClient;
import unnamed.OrderRow;
import unnamed.OrderSubmitInfo;
import unnamed.RangeConfirmClickListener;
import unnamed.ServerConfig;
import unnamed.WeShopOrderSubmitClickListener;

/** One product to order (the action's parameter names it): its quantity, then submit to the order cart. */
public class WeShopOrderSubmitView extends LinearLayout {
	private BaseActivity activity;
	private OrderSubmitInfo orderInfo;
	private TextView quantityText;

	public WeShopOrderSubmitView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		new Thread(() -> {
			try {
				OrderSubmitInfo info = new OrderSubmitInfo(HttpClient.request(activity, ServerConfig.getBaseUrl(activity,
						"/weshop/order/WsOrderSubmitInfo." + ServerConfig.pageExtension + "?" + item.actionParam
								+ ServerConfig.getCommonParams(activity)), 0, true, false));
				// The action's parameter is parsed as an already-encoded query, e.g.
				// "a=1&BuyCount=2" gives "2"; without BuyCount the result is null.
				String buyCount = new Uri.Builder().encodedQuery(item.actionParam).build().getQueryParameter("BuyCount");
				activity.runOnUiThread(() -> show(info, buyCount));
			} catch (Exception e) {
				// A failed request only prints the error, and the view stays empty.
				e.printStackTrace();
			}
		}).start();
	}

	/** Shows the product; buyCount (a goods' detail sends it, else null) is the quantity to start from. */
	private void show(OrderSubmitInfo info, String buyCount) {
		if (!info.status.success) {
			ActionLauncher.showMessage(this.activity, info.status.message, null);
			return;
		}
		this.orderInfo = info;
		// A BuyCount that is not an integer throws NumberFormatException here, on the UI thread.
		info.item.quantity = buyCount == null ? 1 : Integer.parseInt(buyCount);
		TextView name = new TextView(this.activity);
		name.setText(info.item.name + "  " + info.item.price.format());
		addView(name);
		this.quantityText = new TextView(this.activity);
		this.quantityText.setId(R.id.order_quantity);
		this.quantityText.setText(String.format(getResources().getString(R.string.product_amount_holder), info.item.quantity));
		this.quantityText.setOnClickListener(v -> {
			Dialog dialog = new Dialog(this.activity);
			LinearLayout box = new LinearLayout(this.activity);
			box.setOrientation(VERTICAL);
			// The picker is built new on each tap, so it always starts from the quantity last
			// confirmed.
			MyRange range = new MyRange(this.activity, 1, info.stock, info.item.quantity);
			box.addView(range);
			Button ok = new Button(this.activity);
			ok.setId(R.id.order_range_ok);
			ok.setText(R.string.alert_dialog_ok);
			ok.setOnClickListener(new RangeConfirmClickListener(this, dialog, range));
			box.addView(ok);
			dialog.setContentView(box);
			dialog.show();
		});
		addView(this.quantityText);
		Button submit = new Button(this.activity);
		submit.setId(R.id.order_submit);
		submit.setText(R.string.order_submit);
		submit.setOnClickListener(new WeShopOrderSubmitClickListener(this));
		addView(submit);
	}

	public static BaseActivity activityOf(WeShopOrderSubmitView view) {
		return view.activity;
	}

	/**
	 * orderInfo stays null until a successful show, so this accessor and orderInfoOf work only
	 * after it.
	 */
	public static OrderRow orderItemOf(WeShopOrderSubmitView view) {
		return view.orderInfo.item;
	}

	public static TextView quantityTextOf(WeShopOrderSubmitView view) {
		return view.quantityText;
	}

	/** The order info; its submit action carries the product and the quantity chosen now. */
	public static OrderSubmitInfo orderInfoOf(WeShopOrderSubmitView view) {
		// For example, product 7 with quantity 3 gives "ProductID=7&Quantity=3", overwriting any
		// parameter the action held before.
		view.orderInfo.submitAction.actionParam = "ProductID=" + view.orderInfo.productId + "&Quantity="
				+ view.orderInfo.item.quantity;
		return view.orderInfo;
	}
}
