/*
 * Shows a two-column grid of items from the back end, each cell an image over a title; a tap
 * launches the item's action. The loader runnable fetches page page on a background thread and
 * posts the result through handler, so cells and the adapter are only changed on the screen's
 * thread. The constructor starts the first load. The scroll listener and the two callbacks drive
 * later loads through the static accessors, sharing page, pageCount, loading, refresh and
 * lastFirstVisible as state.
 */
package cn.zhui.client3622909.view;

import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.component.RefreshLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ArticleData;
import unnamed.GridRefreshCallback;
import unnamed.GridReloadCallback;
import unnamed.GridScrollListener;
import unnamed.ListPage;
import unnamed.LoadingDialog;

/** A grid of image-and-text cells of a list of the back end, a page at a time as it scrolls to its end. */
public class CListGridImgTxtView extends RefreshLayout {
	private final BaseActivity activity;
	private final ActionItem item;
	private final GridView gridView;
	private final Handler handler = new Handler();
	private final LoadingDialog loadingDialog;
	private final ArrayList<ArticleData> cells = new ArrayList<ArticleData>();
	/**
	 * The page to fetch next, counted from 1; reload resets it to 1 and nextPage advances it.
	 */
	private int page = 1;
	/**
	 * Taken from the last successful response, and 0 until one arrives.
	 */
	private int pageCount;
	/**
	 * -1 means no scroll position is remembered yet; reload sets it back to -1.
	 */
	private int lastFirstVisible = -1;
	private boolean loading;
	/**
	 * When true, the next loaded page replaces the cells instead of being appended; it starts true
	 * so the first load begins from empty.
	 */
	private boolean refresh = true;
	/**
	 * The time of the last successful load as hour:minute; it stays empty until a load succeeds.
	 */
	private String lastUpdate = "";

	/** Loads page page of the list; on the screen's thread the page joins (or, refreshing, replaces) the cells. */
	private final Runnable loader = new Runnable() {
		public void run() {
			// Set on the worker thread before the request; loadDone clears it on both the success
			// and the exception paths.
			loading = true;
			try {
				// Runs on the background thread and asks for ten items; anything thrown goes to
				// the catch below, which still posts loadDone.
				final ListPage list = ApiClient.getListPage(activity, item.source, "", page, 0, 10);
				handler.post(() -> {
					// Clearing happens inside the posted block, so the old cells stay on screen
					// until the answer arrives; a refreshing load clears them even when the result
					// failed.
					if (refresh)
						cells.clear();
					if (list.result.success) {
						cells.addAll(list.articles);
						pageCount = list.pageCount;
						// The kk pattern counts hours from 1 to 24, so half past midnight shows as
						// 24:30.
						lastUpdate = DateFormat.format("kk:mm", System.currentTimeMillis()).toString();
					} else {
						Toast.makeText(activity, list.result.message, Toast.LENGTH_LONG).show();
					}
					((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
					loadDone();
				});
			} catch (final Exception e) {
				handler.post(() -> {
					// String.valueOf turns a null message into the text "null" instead of
					// throwing.
					Toast.makeText(activity, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
					loadDone();
				});
			}
		}
	};

	public CListGridImgTxtView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		this.loadingDialog = LoadingDialog.create(activity);
		this.gridView = new GridView(activity);
		this.gridView.setNumColumns(2);
		this.gridView.setAdapter(new BaseAdapter() {
			public int getCount() {
				return cells.size();
			}

			public Object getItem(int position) {
				return cells.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// A new cell is built on every call and convertView is not reused; the image is
				// requested at 64 by 64.
				LinearLayout cell = new LinearLayout(activity);
				cell.setOrientation(LinearLayout.VERTICAL);
				ImageView image = new ImageView(activity);
				activity.imageLoader.loadImage(activity, cells.get(position).image, image, null, 64, 64, null, 0);
				TextView text = new TextView(activity);
				text.setText(cells.get(position).title);
				cell.addView(image);
				cell.addView(text);
				return cell;
			}
		});
		this.gridView.setOnItemClickListener(
				(parent, view, position, id) -> ActionLauncher.launch(activity, this.cells.get(position).action, null));
		this.gridView.setOnScrollListener(new GridScrollListener(this));
		addView(this.gridView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.reloadCallback = new GridReloadCallback(this);
		this.refreshCallback = new GridRefreshCallback(this);
		// The dialog is shown before the thread starts, and loadDone dismisses it on every
		// outcome.
		this.loadingDialog.show();
		new Thread(this.loader).start();
	}

	/**
	 * Called on the screen's thread from both loader outcomes: it dismisses the dialog, tells the
	 * refresh callback the load has ended, then clears loading.
	 */
	private void loadDone() {
		this.loadingDialog.dismiss();
		this.refreshCallback.onRefresh();
		this.loading = false;
	}

	/** Loads the first page again, replacing the cells. */
	public static void reload(CListGridImgTxtView view) {
		// refresh true makes the loader clear the cells; page 1 and lastFirstVisible -1 restart
		// paging from the top.
		view.refresh = true;
		view.page = 1;
		view.lastFirstVisible = -1;
		view.loadingDialog.show();
		new Thread(view.loader).start();
	}

	public static CListGridImgTxtView getRefreshView(CListGridImgTxtView view) {
		return view;
	}

	public static String getLastUpdate(CListGridImgTxtView view) {
		return view.lastUpdate;
	}

	public static int getLastFirstVisible(CListGridImgTxtView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridImgTxtView view, int first) {
		view.lastFirstVisible = first;
	}

	public static int getPage(CListGridImgTxtView view) {
		return view.page;
	}

	/**
	 * Only advances the counter and starts no load.
	 */
	public static void nextPage(CListGridImgTxtView view) {
		view.page++;
	}

	public static int getPageCount(CListGridImgTxtView view) {
		return view.pageCount;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static void setRefresh(CListGridImgTxtView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static LoadingDialog getLoadingDialog(CListGridImgTxtView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadRunnable(CListGridImgTxtView view) {
		return view.loader;
	}
}
