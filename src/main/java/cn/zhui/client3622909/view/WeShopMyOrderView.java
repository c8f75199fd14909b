/*
 * Shows the user's orders in a list whose pages are fetched by a load task on a background thread,
 * started once from the constructor. The task and its helper classes reach the view's state only
 * through the static accessors below. They move pageIndex, flip the loading flag, store the
 * response with setOrderResponse and then call onOrdersLoaded, which posts a refresh task to the
 * main-thread handler. The adapter installed by setAdapter also becomes the list's scroll
 * listener, and pageCount and lastScrollPosition are the paging state it and the other helpers
 * share.
 */
package cn.zhui.client3622909.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AdapterDataSource;
import unnamed.MyOrderAdapter;
import unnamed.MyOrderDismissListener;
import unnamed.MyOrderHomeClick;
import unnamed.MyOrderLoadTask;
import unnamed.MyOrderRefreshTask;
import unnamed.MyOrderResult;
import unnamed.MyOrderScrollListener;
import unnamed.OnScrollListener;
import unnamed.OrderGroup;
import unnamed.OrderInfo;

/**
 * The user's orders, one row per shop's group, a page of 20 at a time as the list scrolls to its end.
 */
public class WeShopMyOrderView extends LinearLayout implements AdapterDataSource {
	private final BaseActivity activity;
	/**
	 * Bound to the looper of the thread that builds the view, so runnables posted to it, such as
	 * the refresh after a load, run there and not on the loading thread.
	 */
	private final Handler handler = new Handler();
	private final ListView listView;
	private final View footerView;
	/**
	 * The field is final and handed out by getOrders, so other classes fill this one list in place
	 * and never replace it.
	 */
	private final ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();
	private final OnScrollListener scrollListener = new MyOrderScrollListener(this);
	private final MyOrderLoadTask loadTask = new MyOrderLoadTask(this);
	private MyOrderAdapter adapter;
	private MyOrderResult orderResponse;
	/**
	 * One-based number of the page to request; only nextPage and previousPage move it.
	 */
	private int pageIndex = 1;
	private int pageCount;
	/**
	 * Stays -1 until a position is recorded through setLastScrollPosition.
	 */
	private int lastScrollPosition = -1;
	/**
	 * Read and written from both the loading thread and the main thread, through isLoading and
	 * setLoading.
	 */
	private boolean loading;

	public WeShopMyOrderView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.myorder_view, this);
		this.listView = (ListView) findViewById(R.id.myorder_list);
		this.footerView = findViewById(R.id.myorder_loading);
		findViewById(R.id.myorder_home).setOnClickListener(new MyOrderHomeClick(this));
		// The first page is requested off the main thread as soon as the view exists, by the same
		// task instance that getLoadTask hands out.
		new Thread(this.loadTask).start();
	}

	public OnScrollListener getScrollListener() {
		return this.scrollListener;
	}

	/** Opens the detail of order. */
	public void displayOrder(OrderInfo order) {
		ActionItem item = new ActionItem();
		// Type 1701 is passed to ActionLauncher unchanged, and the item carries the order's title
		// and its id as a query, e.g. id 42 gives "OID=42".
		item.type = 1701;
		item.title = order.title;
		item.actionParam = "OID=" + order.id;
		ActionLauncher.launch(this.activity, item, null);
	}

	public static void showMessage(WeShopMyOrderView view, BaseActivity activity, String message) {
		// Hides the loading footer before the dialog appears; the dismiss listener is given the
		// view, so it can act on it once OK is pressed.
		view.footerView.setVisibility(GONE);
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(android.R.string.ok, new MyOrderDismissListener(view)).show();
	}

	/** Called on the loading thread once a page came back: it is shown on the main thread. */
	public static void onOrdersLoaded(WeShopMyOrderView view) {
		// Must run after setOrderResponse, because it reads the paging from the stored response; a
		// null response or paging throws here, on the loading thread.
		view.pageCount = view.orderResponse.paging.pageCount;
		view.handler.post(new MyOrderRefreshTask(view));
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMyOrderView view) {
		return view.handler;
	}

	public static MyOrderResult getOrderResponse(WeShopMyOrderView view) {
		return view.orderResponse;
	}

	public static void setOrderResponse(WeShopMyOrderView view, MyOrderResult response) {
		view.orderResponse = response;
	}

	public static boolean isLoading(WeShopMyOrderView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
	}

	public static int getPageIndex(WeShopMyOrderView view) {
		return view.pageIndex;
	}

	public static int getPageCount(WeShopMyOrderView view) {
		return view.pageCount;
	}

	public static void nextPage(WeShopMyOrderView view) {
		view.pageIndex++;
	}

	/** Steps back from a page that failed to load, down to the first. */
	public static void previousPage(WeShopMyOrderView view) {
		// For example, page 3 becomes 2, and page 1 stays 1.
		view.pageIndex = Math.max(1, view.pageIndex - 1);
	}

	public static int getLastScrollPosition(WeShopMyOrderView view) {
		return view.lastScrollPosition;
	}

	public static void setLastScrollPosition(WeShopMyOrderView view, int position) {
		view.lastScrollPosition = position;
	}

	public static View getFooterView(WeShopMyOrderView view) {
		return view.footerView;
	}

	public static ArrayList<OrderGroup> getOrders(WeShopMyOrderView view) {
		return view.orders;
	}

	public static MyOrderAdapter getAdapter(WeShopMyOrderView view) {
		return view.adapter;
	}

	/** The adapter also hears the list's scrolling, to load the next page. */
	public static void setAdapter(WeShopMyOrderView view, MyOrderAdapter adapter) {
		view.adapter = adapter;
		view.listView.setOnScrollListener(adapter);
	}

	public static AdapterDataSource getDataSource(WeShopMyOrderView view) {
		return view;
	}

	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	public static MyOrderLoadTask getLoadTask(WeShopMyOrderView view) {
		return view.loadTask;
	}
}
