/*
 * A pull-to-refresh list of back-end articles or threads. RefreshLayout's header is child 0, the
 * ListView is child 1 (the content RefreshLayout checks) and the loading footer is child 2.
 * ListLoadRunnable runs on new threads to fetch a page. onListLoaded records the page count and
 * time, then posts ListUpdateRunnable to the main thread. Scroll events go to ListScrollListener.
 * A pull calls ListReloadCallback and a short pull calls ListRefreshCallback. All these helpers
 * get this view and read or change its paging and loading state through the static accessors.
 */
package cn.zhui.client3622909.view;

import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.component.RefreshLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionPage;
import unnamed.ArticleItem;
import unnamed.ListLoadRunnable;
import unnamed.ListPage;
import unnamed.ListRefreshCallback;
import unnamed.ListReloadCallback;
import unnamed.ListScrollListener;
import unnamed.ListUpdateRunnable;
import unnamed.ThreadItem;

/** A list of the back end (articles or threads), a page at a time as it scrolls to its end. */
public class CListFullView extends RefreshLayout implements AbsListView.OnScrollListener {
	private final BaseActivity activity;
	private final ActionItem item;
	private final ListView listView;
	private final TextView footerView;
	private final Handler handler = new Handler();
	/**
	 * The helpers are built with this view during construction; they work through the static
	 * accessors below.
	 */
	private final ListLoadRunnable loader = new ListLoadRunnable(this);
	private final ListScrollListener scrollListener = new ListScrollListener(this);
	/**
	 * Raw lists, one for article rows and one for thread rows; which one is filled is left to the
	 * loader.
	 */
	private final ArrayList articles = new ArrayList();
	private final ArrayList threads = new ArrayList();
	private ListPage listPage;
	/**
	 * Pages count from 1; reload sets it back to 1 and nextPage moves it forward by one.
	 */
	private int page = 1;
	private int pageCount;
	/**
	 * -1 means no scroll position has been recorded yet; reload resets it.
	 */
	private int lastFirstVisible = -1;
	private boolean loading;
	private boolean loadFailed;
	/**
	 * true at start and after reload, marking that the next loaded page replaces the list.
	 */
	private boolean refresh = true;
	/**
	 * Empty until the first load; after that, the "kk:mm" time of the last load.
	 */
	private String lastUpdate = "";

	public CListFullView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		this.listView = new ListView(activity);
		this.listView.setOnScrollListener(this);
		// Rows of other types do nothing when tapped.
		this.listView.setOnItemClickListener((parent, view, position, id) -> {
			Object row = parent.getItemAtPosition(position);
			if (row instanceof ArticleItem)
				ActionLauncher.launch(activity, ((ArticleItem) row).action, null);
			else if (row instanceof ThreadItem)
				ActionLauncher.launch(activity, ((ThreadItem) row).action, null);
		});
		// Height 0 with weight 1 makes the list fill the space left after the header and the
		// footer.
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
		this.footerView = new TextView(activity);
		this.footerView.setText(R.string.loading_more);
		addView(this.footerView);
		this.reloadCallback = new ListReloadCallback(this);
		this.refreshCallback = new ListRefreshCallback(this);
		// The first page starts loading as soon as the view is built.
		new Thread(this.loader).start();
	}

	/** A failed page: loading ends. */
	public void handleActionPage(ActionPage result) {
		// Hides the footer, clears the loading flag and closes the pull header with the last
		// update time.
		this.footerView.setVisibility(GONE);
		this.loading = false;
		finishRefresh(this);
	}

	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		this.scrollListener.onScrolled(firstVisible, visibleCount, totalCount);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** Loads the first page again, replacing the list. */
	public static void reload(CListFullView view) {
		// The same loader runnable is started on another new thread, after page, refresh state and
		// scroll marker are reset for page 1.
		view.refresh = true;
		view.page = 1;
		view.lastFirstVisible = -1;
		view.footerView.setVisibility(VISIBLE);
		new Thread(view.loader).start();
	}

	public static void finishRefresh(CListFullView view) {
		view.onRefreshComplete(view.lastUpdate);
	}

	/** On the loading thread: the page is shown on the screen's. */
	public static void onListLoaded(CListFullView view) {
		// setListPage must have stored the page first. Only the count and time are set on this
		// thread; list changes wait for the posted runnable. The format uses kk, hours 1 to 24, so
		// 14:05 shows as 14:05 and half past midnight as 24:30.
		view.pageCount = view.listPage.pageCount;
		view.lastUpdate = DateFormat.format("kk:mm", System.currentTimeMillis()).toString();
		view.handler.post(new ListUpdateRunnable(view));
	}

	public static BaseActivity getActivity(CListFullView view) {
		return view.activity;
	}

	public static ListView getListView(CListFullView view) {
		return view.listView;
	}

	public static TextView getFooterView(CListFullView view) {
		return view.footerView;
	}

	public static Handler getHandler(CListFullView view) {
		return view.handler;
	}

	public static Runnable getLoadRunnable(CListFullView view) {
		return view.loader;
	}

	public static String getSource(CListFullView view) {
		return view.item.source;
	}

	public static ActionItem getListConfig(CListFullView view) {
		return view.item;
	}

	public static ListPage getListPage(CListFullView view) {
		return view.listPage;
	}

	public static void setListPage(CListFullView view, ListPage page) {
		view.listPage = page;
	}

	public static ArrayList getArticles(CListFullView view) {
		return view.articles;
	}

	public static ArrayList getThreads(CListFullView view) {
		return view.threads;
	}

	public static int getPage(CListFullView view) {
		return view.page;
	}

	public static void nextPage(CListFullView view) {
		view.page++;
	}

	public static int getPageCount(CListFullView view) {
		return view.pageCount;
	}

	public static int getPageSize(CListFullView view) {
		// The page size is always 10.
		return 10;
	}

	public static int getLastFirstVisible(CListFullView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListFullView view, int first) {
		view.lastFirstVisible = first;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
	}

	public static void setLoadFailed(CListFullView view, boolean failed) {
		view.loadFailed = failed;
	}

	public static boolean isRefresh(CListFullView view) {
		return view.refresh;
	}

	public static void setRefresh(CListFullView view, boolean refresh) {
		view.refresh = refresh;
	}
}
