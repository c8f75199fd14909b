/*
 * Shows the user's coupons and redeems coupon keys. All loading runs on new threads, through
 * runnables and tasks that are given this activity. They read and write the page, totals, response
 * and coupon list through the static accessors, and the list is then shown by
 * notifyCouponsChanged. reload and refresh both reset page to 1. The scroll listener raises page
 * and loads the next page while page is below totalPages. The key, drawn coupon and detail dialogs
 * each start their own worker tasks.
 */
package cn.zhui.client3622909;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionLauncher;
import unnamed.CouponAcceptTask;
import unnamed.CouponCodeSubmitListener;
import unnamed.CouponDialogDismissListener;
import unnamed.CouponDismissListener;
import unnamed.CouponDrawTask;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListAdapter;
import unnamed.CouponListResponse;
import unnamed.CouponLoadRunnable;
import unnamed.CouponPageLoadRunnable;
import unnamed.CouponRefreshRetryRunnable;
import unnamed.CouponRefreshRunnable;
import unnamed.CouponRejectTask;
import unnamed.LoadingDialog;

/**
 * My coupons: the list (a refresh row on top, pages loaded as it scrolls), or a placeholder that
 * retries when there is none; a coupon key is redeemed from the button above it.
 */
public class MyCouponActivity extends BaseActivity {
	/** The coupon list; hasMore is set by each page load. */
	public static class CouponListView extends ListView {
		/**
		 * Public so the page loaders can set it; it is never read in this class.
		 */
		public boolean hasMore;

		public CouponListView(Context context) {
			super(context);
		}
	}

	private Handler handler;
	private LoadingDialog progressDialog;
	private CouponListView listView;
	private TextView placeholder;
	/**
	 * Starts empty, so find returns null instead of failing before the first load.
	 */
	private ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
	private CouponListResponse response;
	/**
	 * page is the last page asked for, counted from 1, and totalPages bounds it while scrolling;
	 * totalCount is only stored.
	 */
	private int page = 1;
	private int totalPages;
	private int totalCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.handler = new CouponHandler(this);
		this.progressDialog = LoadingDialog.create(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		Button redeem = new Button(this);
		redeem.setId(R.id.coupon_redeem);
		redeem.setText(R.string.coupon_redeem);
		redeem.setOnClickListener(v -> showKeyDialog(this));
		root.addView(redeem);
		this.listView = new CouponListView(this);
		TextView header = new TextView(this);
		header.setText(R.string.coupon_refresh);
		header.setOnClickListener(v -> this.handler.post(new CouponRefreshRunnable(this)));
		// The header is not selectable and takes position 0, so the list's adapter becomes a
		// HeaderViewListAdapter wrapper, which notifyCouponsChanged unwraps.
		this.listView.addHeaderView(header, null, false);
		this.listView.setOnItemClickListener(new CouponItemClickListener(this));
		this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Fires when the last row is on screen. Example: total 21 (header plus 20
				// coupons), first 15 and visible 6 give 21 >= 21, and with page 1 of 3 it asks for
				// page 2. The total > 1 check skips a list that holds only the header.
				if (total > 1 && first + visible >= total && page < totalPages) {
					// page is raised before the thread starts, so the loader reads the new page
					// number.
					page++;
					new Thread(new CouponPageLoadRunnable(MyCouponActivity.this)).start();
				}
			}
		});
		// Height 0 with weight 1 lets the list and the placeholder share the space under the
		// button; the placeholder starts hidden.
		root.addView(this.listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
		this.placeholder = new TextView(this);
		this.placeholder.setText(R.string.coupon_none);
		this.placeholder.setVisibility(View.GONE);
		this.placeholder.setOnClickListener(v -> this.handler.post(new CouponRefreshRetryRunnable(this)));
		root.addView(this.placeholder, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
		this.pageContainer.addView(root);
		// The first load at creation goes through reload.
		reload(this);
	}

	/** Loads the whole list again (ft=-2); it has no further pages. */
	public static void reload(MyCouponActivity activity) {
		// totalPages is set to 1, so scrolling asks for no more pages unless setTotalPages raises
		// it.
		activity.page = 1;
		activity.totalPages = 1;
		new Thread(new CouponLoadRunnable(activity)).start();
	}

	/** Loads the first page again. */
	public static void refresh(MyCouponActivity activity) {
		// Only page is reset; totalPages keeps the value from the last load.
		activity.page = 1;
		new Thread(new CouponPageLoadRunnable(activity)).start();
	}

	/** Asks for a coupon key in a dialog. */
	static void showKeyDialog(MyCouponActivity activity) {
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.coupon_key_dialog);
		EditText input = (EditText) dialog.findViewById(R.id.coupon_key);
		dialog.findViewById(R.id.coupon_submit).setOnClickListener(new CouponCodeSubmitListener(activity, input, dialog));
		dialog.findViewById(R.id.coupon_cancel).setOnClickListener(new CouponDialogDismissListener(activity, dialog));
		dialog.show();
	}

	public static void submitCoupon(MyCouponActivity activity, String key) {
		// The dialog is not dismissed in this class; getProgressDialog exposes it.
		activity.progressDialog.show();
		new Thread(new CouponDrawTask(activity, key)).start();
	}

	/** Shows the coupon a key gave; closing it reloads the list. */
	public static void showDrawResult(MyCouponActivity activity, CouponItem coupon) {
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.coupon_draw_dialog);
		((TextView) dialog.findViewById(R.id.coupon_draw_title)).setText(coupon.title);
		dialog.findViewById(R.id.coupon_draw_ok).setOnClickListener(new CouponDismissListener(activity, dialog));
		dialog.show();
	}

	/** Shows coupon id's detail; a coupon sent to the user can be accepted or rejected there. */
	public static void showDetail(MyCouponActivity activity, int id) {
		// The coupon is looked up by id in the loaded list.
		CouponItem item = find(activity, id);
		// The price text is empty when priceInfo is null, and a coupon without validity shows the
		// unlimited label in place of a date range.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(item.title)
				.setMessage(activity.getString(R.string.coupon_detail, item.priceInfo == null ? "" : item.priceInfo.getText(),
						item.hasValidity ? item.startDate + " - " + item.endDate : activity.getString(R.string.label_unlimit),
						item.remark));
		// Only a logId above 0 gets the accept and reject buttons. Each button starts its task on
		// a new thread and passes logId, not the coupon id. Every other coupon gets a single OK
		// button that only closes the dialog.
		if (item.logId > 0) {
			builder.setPositiveButton(R.string.coupon_accept, (d, w) -> new Thread(new CouponAcceptTask(activity, item.logId)).start());
			builder.setNegativeButton(R.string.coupon_reject, (d, w) -> new Thread(new CouponRejectTask(activity, item.logId)).start());
		} else {
			builder.setPositiveButton(android.R.string.ok, null);
		}
		builder.show();
	}

	/** Opens what coupon id is used on. */
	public static void useCoupon(MyCouponActivity activity, int id) {
		CouponItem item = find(activity, id);
		// A coupon with no action does nothing when used.
		if (item.action != null)
			ActionLauncher.launch(activity, item.action, null);
	}

	private static CouponItem find(MyCouponActivity activity, int id) {
		for (CouponItem item : activity.coupons)
			if (item.id == id)
				return item;
		return null;
	}

	/** Shows the list after a page load: page 1 gets a new adapter, later pages are added to it. */
	public static void notifyCouponsChanged(MyCouponActivity activity) {
		// The list is shown and the placeholder hidden on every call, even when there are no
		// coupons.
		activity.listView.setVisibility(View.VISIBLE);
		activity.placeholder.setVisibility(View.GONE);
		// Later pages reuse the existing adapter: because of the header, getAdapter returns the
		// wrapper, so the real adapter is unwrapped before it is notified. Page 1, or a list with
		// no adapter yet, gets a new adapter over the current coupons list.
		if (activity.page > 1 && activity.listView.getAdapter() != null)
			((BaseAdapter) ((HeaderViewListAdapter) activity.listView.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
		else
			activity.listView.setAdapter(new CouponListAdapter(activity, activity, activity.coupons));
	}

	public static Context getContext(MyCouponActivity activity) {
		return activity;
	}

	public static Handler getHandler(MyCouponActivity activity) {
		return activity.handler;
	}

	public static Dialog getProgressDialog(MyCouponActivity activity) {
		return activity.progressDialog;
	}

	public static CouponListView getListView(MyCouponActivity activity) {
		return activity.listView;
	}

	public static TextView getPlaceholder(MyCouponActivity activity) {
		return activity.placeholder;
	}

	public static ArrayList<CouponItem> getCoupons(MyCouponActivity activity) {
		return activity.coupons;
	}

	public static void setCoupons(MyCouponActivity activity, ArrayList<CouponItem> coupons) {
		activity.coupons = coupons;
	}

	public static CouponListResponse getResponse(MyCouponActivity activity) {
		return activity.response;
	}

	public static void setListResponse(MyCouponActivity activity, CouponListResponse response) {
		activity.response = response;
	}

	public static int getPage(MyCouponActivity activity) {
		return activity.page;
	}

	public static int getTotalPages(MyCouponActivity activity) {
		return activity.totalPages;
	}

	public static void setTotalPages(MyCouponActivity activity, int totalPages) {
		activity.totalPages = totalPages;
	}

	public static void setTotalCount(MyCouponActivity activity, int totalCount) {
		activity.totalCount = totalCount;
	}
}
