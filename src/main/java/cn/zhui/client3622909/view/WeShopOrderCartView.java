/*
 * Builds the order-cart screen in code: a tappable receiver block, a list with one entry per shop,
 * the total and a submit button. It then fetches the cart on a background thread behind a loading
 * dialog. When the response arrives, show runs on the main thread, fills the per-shop lists, sums
 * the goods into subtotal and installs ShopAdapter. The click, dismiss and result listener classes
 * work on the view through its static accessors: they adjust extraCharge and freight and build the
 * comment and coupon parameters for the submit. A receiver that comes with the cart is passed
 * through the same result callback that handles a picked address.
 */
package cn.zhui.client3622909.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CartOption;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.LoadingDialog;
import unnamed.OrderCart;
import unnamed.OrderCartAddressClick;
import unnamed.OrderCartDismissListener;
import unnamed.OrderCartItemClickListener;
import unnamed.OrderCartReceiverClick;
import unnamed.OrderCartSelection;
import unnamed.OrderCartSubmitClick;
import unnamed.OrderComment;
import unnamed.OrderRow;
import unnamed.ReceiverResultListener;
import unnamed.ServerConfig;

/**
 * The order cart (the action's parameter is the cart's query): the goods by shop with each shop's
 * freight, coupon and comment to the seller, the receiver, the total and the submit button.
 */
public class WeShopOrderCartView extends LinearLayout {
	/**
	 * These four lists run in parallel, indexed by the shop's position in the response: entry i of
	 * each belongs to the same shop, so they must always grow together, as they do in show.
	 */
	public ArrayList<ArrayList<OrderRow>> shopGroups = new ArrayList<ArrayList<OrderRow>>();
	public ArrayList<OrderComment> comments = new ArrayList<OrderComment>();
	public ArrayList<OrderCartSelection> selections = new ArrayList<OrderCartSelection>();
	public ArrayList<ArrayList<CartOption>> optionMap = new ArrayList<ArrayList<CartOption>>();
	private BaseActivity activity;
	private Handler handler = new Handler();
	private Dialog loadingDialog;
	private OrderCart orderCart;
	/**
	 * Stays empty until show reads CartID from the response.
	 */
	private String cartId = "";
	private long receiverId;
	private int freightReceiverId;
	/**
	 * subtotal is the sum of price times quantity over every row. extraCharge is a running sum of
	 * the amounts added and removed. freight is replaced whole each time it is set.
	 */
	private double subtotal, extraCharge, freight;
	/**
	 * Query fragments appended piece by piece and emptied by clearSubmitParams.
	 */
	private String sellerCommentParams = "", couponParams = "";
	private TextView totalView, receiverNameView, receiverAddressView, noReceiverView;
	private BaseAdapter adapter;
	private ArrayAdapter<CartOption> optionAdapter;

	public WeShopOrderCartView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.loadingDialog = LoadingDialog.create(activity);
		LinearLayout receiver = new LinearLayout(activity);
		receiver.setId(R.id.order_receiver);
		receiver.setOrientation(VERTICAL);
		receiver.setOnClickListener(new OrderCartReceiverClick(this));
		this.receiverNameView = text(receiver, "");
		this.receiverAddressView = text(receiver, "");
		// All three rows are always created; the receiver listeners reach them through the getters
		// below.
		this.noReceiverView = text(receiver, activity.getString(R.string.order_no_receiver));
		addView(receiver);
		ListView list = new ListView(activity);
		list.setId(R.id.order_list);
		// A height of 0 with weight 1 lets the list take whatever height the receiver block, the
		// total and the button leave free.
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		this.totalView = text(this, "");
		this.totalView.setId(R.id.order_total);
		Button submit = new Button(activity);
		submit.setId(R.id.order_submit);
		submit.setText(R.string.order_submit);
		addView(submit);
		// Installed before the request, so a receiver chosen from the receiver block reaches this
		// view, and so show can replay the cart's own receiver through it.
		activity.resultCallback = new ReceiverResultListener(this);
		this.loadingDialog.show();
		new Thread(() -> {
			try {
				// The action's parameter becomes the query unchanged, with the common parameters
				// appended after it.
				HttpResponse cart = HttpClient.request(activity, ServerConfig.getBaseUrl(activity, "/weshop/order/WsOrderCart."
						+ ServerConfig.pageExtension + "?" + item.actionParam + ServerConfig.getCommonParams(activity)), 0, true, false);
				// show creates and changes views, so it is posted to the main-thread handler
				// instead of running on this thread.
				this.handler.post(() -> show(cart, list, submit));
			} catch (Exception e) {
				// On a failed request the error is only printed: no message appears and the list
				// stays empty, while the dialog below is still dismissed.
				e.printStackTrace();
			}
			this.loadingDialog.dismiss();
		}).start();
	}

	/**
	 * Appends a new TextView holding text to the end of parent and returns it, so callers can go
	 * on to set an id or a listener.
	 */
	private static TextView text(ViewGroup parent, String text) {
		TextView view = new TextView(parent.getContext());
		view.setText(text);
		parent.addView(view);
		return view;
	}

	private void show(HttpResponse cart, ListView list, Button submit) {
		unnamed.ActionPage status = new unnamed.ActionPage(cart.getObject("StatusInfo"));
		// A failed status shows its message and returns before any field is filled, so orderCart
		// stays null and getDiscount cannot be used.
		if (!status.success) {
			showMessage(this, this.activity, status.message);
			return;
		}
		this.orderCart = new OrderCart(cart);
		this.cartId = cart.getString("CartID");
		for (HttpResponse shop : cart.getArray("Shops")) {
			ArrayList<OrderRow> rows = new ArrayList<OrderRow>();
			for (HttpResponse row : shop.getArray("Rows")) {
				rows.add(new OrderRow(row));
				// Each row adds its price times its quantity, e.g. a price of "12.50" with
				// quantity 3 adds 37.5. A price that does not parse as a double makes all of show
				// throw.
				this.subtotal += Double.parseDouble(rows.get(rows.size() - 1).price.value) * rows.get(rows.size() - 1).quantity;
			}
			this.shopGroups.add(rows);
			// The comment and selection entries hold the shop's ShopID, while their position in
			// the list stays the same as the shop's rows.
			this.comments.add(new OrderComment(shop.getInt("ShopID")));
			OrderCartSelection selection = new OrderCartSelection(this);
			selection.shopId = shop.getInt("ShopID");
			this.selections.add(selection);
			ArrayList<CartOption> options = new ArrayList<CartOption>();
			for (HttpResponse option : shop.getArray("Coupons"))
				options.add(new CartOption(option));
			this.optionMap.add(options);
		}
		this.adapter = new ShopAdapter();
		list.setAdapter(this.adapter);
		// The total shown is the goods minus the cart's discount, formatted to two places, e.g.
		// 37.5 minus 5 shows 32.50 after the symbol. extraCharge and freight are not part of it
		// here.
		this.totalView.setText(getCurrencySymbol(this) + String.format("%.2f", this.subtotal - getDiscount(this)));
		submit.setOnClickListener(new OrderCartSubmitClick(this));
		Button address = new Button(this.activity);
		address.setText(this.orderCart.addressAction.title);
		address.setOnClickListener(new OrderCartAddressClick(this));
		// Index 1 places the address button directly under the receiver block and above the list.
		addView(address, 1);
		// The cart's receiver is replayed through the result callback with the fixed codes 60234
		// and 10003, so the listener installed in the constructor handles it the same way as a
		// delivered activity result.
		if (this.orderCart.receiver != null)
			this.activity.resultCallback.onActivityResult(60234, 10003,
					new Intent().putExtra("ReceiverInfo", this.orderCart.receiver));
	}

	/** One shop of the cart: its goods, freight, coupon (tap to choose) and comment. */
	private final class ShopAdapter extends BaseAdapter {
		public int getCount() {
			return shopGroups.size();
		}

		public Object getItem(int position) {
			return shopGroups.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Builds a new entry on every call and ignores convertView. Typed comments survive a
		 * redraw only because the watcher copies them into comments, and rows.get(0) requires
		 * every shop group to have at least one row.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout box = new LinearLayout(activity);
			box.setOrientation(VERTICAL);
			ArrayList<OrderRow> rows = shopGroups.get(position);
			text(box, rows.get(0).shopName);
			for (OrderRow row : rows)
				text(box, row.name + "  " + row.price.format() + " x" + row.quantity);
			text(box, rows.get(0).freightLabel + rows.get(0).freightText).setId(R.id.order_freight);
			String coupon = activity.getString(R.string.order_coupon);
			// If several options are checked, the last one wins; if none is checked, the generic
			// coupon label is shown.
			for (CartOption option : optionMap.get(position))
				if (option.checked)
					coupon = option.name;
			TextView couponView = text(box, coupon);
			couponView.setId(R.id.order_coupon);
			couponView.setOnClickListener(v -> {
				Dialog dialog = new Dialog(activity);
				ListView options = new ListView(activity);
				options.setId(R.id.order_options);
				// Each tap replaces optionAdapter, so getOptionAdapter returns the adapter of the
				// dialog opened most recently.
				optionAdapter = new ArrayAdapter<CartOption>(activity, android.R.layout.simple_list_item_1, optionMap.get(position));
				options.setAdapter(optionAdapter);
				options.setOnItemClickListener(new OrderCartItemClickListener(WeShopOrderCartView.this, position, dialog));
				// Redrawing the list when the dialog closes shows the newly checked coupon in its
				// entry.
				dialog.setOnDismissListener(d -> notifyDataSetChanged());
				dialog.setContentView(options);
				dialog.show();
			});
			EditText comment = new EditText(activity);
			comment.setId(R.id.order_comment);
			comment.setHint(R.string.order_comment);
			// The saved text is set before the watcher is added, so restoring it does not write it
			// back into comments.
			comment.setText(comments.get(position).comment);
			comment.addTextChangedListener(new TextWatcher() {
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					// position is this entry's own index, captured by the anonymous class, so each
					// field writes to its own shop's comment.
					comments.get(position).comment = s.toString();
				}
			});
			box.addView(comment);
			return box;
		}
	}

	public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon_alert).setTitle(R.string.alert_dialog).setMessage(message)
				.setNeutralButton(R.string.alert_dialog_ok, new OrderCartDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	public static Dialog getLoadingDialog(WeShopOrderCartView view) {
		return view.loadingDialog;
	}

	public static OrderCart getOrderCart(WeShopOrderCartView view) {
		return view.orderCart;
	}

	public static BaseAdapter getAdapter(WeShopOrderCartView view) {
		return view.adapter;
	}

	public static ArrayAdapter<CartOption> getOptionAdapter(WeShopOrderCartView view) {
		return view.optionAdapter;
	}

	public static String getCartId(WeShopOrderCartView view) {
		return view.cartId;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView view, long id) {
		view.receiverId = id;
	}

	public static int getFreightReceiverId(WeShopOrderCartView view) {
		return view.freightReceiverId;
	}

	public static void setFreightReceiverId(WeShopOrderCartView view, int id) {
		view.freightReceiverId = id;
	}

	public static TextView getReceiverNameView(WeShopOrderCartView view) {
		return view.receiverNameView;
	}

	public static TextView getReceiverAddressView(WeShopOrderCartView view) {
		return view.receiverAddressView;
	}

	public static TextView getNoReceiverView(WeShopOrderCartView view) {
		return view.noReceiverView;
	}

	public static TextView getTotalView(WeShopOrderCartView view) {
		return view.totalView;
	}

	public static String getCurrencySymbol(WeShopOrderCartView view) {
		// Returns the same symbol for every view; the argument is not used.
		return "\u00a5";
	}

	public static double getSubtotal(WeShopOrderCartView view) {
		return view.subtotal;
	}

	public static double getDiscount(WeShopOrderCartView view) {
		// Reads the loaded cart, so it works only after a successful show.
		return view.orderCart.discount;
	}

	/** The coupon amounts and the current receiver's freight, added to the goods. */
	public static double getExtraCharge(WeShopOrderCartView view) {
		// For example, coupons totalling 3 plus a freight of 8 give 11.
		return view.extraCharge + view.freight;
	}

	/** The freight of the current receiver, in place of the last one's. */
	public static void setFreight(WeShopOrderCartView view, double amount) {
		view.freight = amount;
	}

	public static void addExtraCharge(WeShopOrderCartView view, double amount) {
		// Only the running sum is kept, so callers must remove exactly the amounts they added.
		view.extraCharge += amount;
	}

	public static void removeExtraCharge(WeShopOrderCartView view, double amount) {
		view.extraCharge -= amount;
	}

	public static void appendSellerComment(WeShopOrderCartView view, String param) {
		// No separator is added here, so each appended piece must carry its own.
		view.sellerCommentParams += param;
	}

	public static void appendCoupon(WeShopOrderCartView view, String param) {
		view.couponParams += param;
	}

	/** Forgets the comment and coupon parameters of the submit before, so each sends the choices shown now. */
	public static void clearSubmitParams(WeShopOrderCartView view) {
		view.sellerCommentParams = view.couponParams = "";
	}

	public static String getSellerCommentParams(WeShopOrderCartView view) {
		return view.sellerCommentParams;
	}

	public static String getCouponParams(WeShopOrderCartView view) {
		return view.couponParams;
	}
}
