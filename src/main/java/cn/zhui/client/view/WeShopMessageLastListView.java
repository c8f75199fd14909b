package cn.zhui.client.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.AdapterDataSource;
import unnamed.LastListActivityResultListener;
import unnamed.LastListAdapter;
import unnamed.LastListDismissListener;
import unnamed.LastListLoadTask;
import unnamed.LastListRefreshRunnable;
import unnamed.LastListScrollListener;
import unnamed.LastMessage;
import unnamed.LastMessageResult;
import unnamed.OnScrollListener;

/**
 * The latest messages: one row per conversation, 20 at a time as the list scrolls to its end; a
 * conversation that hands back its result makes the list load again.
 */
public class WeShopMessageLastListView extends LinearLayout implements AdapterDataSource {
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final ListView listView;
	private final View footerView;
	private final ArrayList<LastMessage> messages = new ArrayList<LastMessage>();
	private final OnScrollListener scrollListener = new LastListScrollListener(this);
	private final LastListLoadTask loadTask = new LastListLoadTask(this);
	private final SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	private final SimpleDateFormat displayFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.US);
	private LastListAdapter adapter;
	private LastMessageResult response;
	private int page = 1;
	private int pageCount;
	private boolean loading;

	public WeShopMessageLastListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.msg_last_view, this);
		this.listView = (ListView) findViewById(R.id.msg_last_list);
		this.footerView = findViewById(R.id.msg_last_loading);
		activity.resultCallback = new LastListActivityResultListener(this);
		new Thread(this.loadTask).start();
	}

	public OnScrollListener getScrollListener() {
		return this.scrollListener;
	}

	public static void showMessage(WeShopMessageLastListView view, BaseActivity activity, String message) {
		view.footerView.setVisibility(GONE);
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(android.R.string.ok, new LastListDismissListener(view)).show();
	}

	/** Called on the loading thread once a page came back: it is shown on the main thread. */
	public static void handleLoaded(WeShopMessageLastListView view) {
		view.pageCount = view.response.paging.pageCount;
		view.handler.post(new LastListRefreshRunnable(view));
		view.loading = false;
	}

	public static BaseActivity getActivity(WeShopMessageLastListView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMessageLastListView view) {
		return view.handler;
	}

	public static LastMessageResult getResponse(WeShopMessageLastListView view) {
		return view.response;
	}

	public static void setResponse(WeShopMessageLastListView view, LastMessageResult response) {
		view.response = response;
	}

	public static boolean isLoading(WeShopMessageLastListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageLastListView view, boolean loading) {
		view.loading = loading;
	}

	public static int getPage(WeShopMessageLastListView view) {
		return view.page;
	}

	public static void setPage(WeShopMessageLastListView view, int page) {
		view.page = page;
	}

	/** Steps back from a page that failed to load, down to the first. */
	public static void previousPage(WeShopMessageLastListView view) {
		view.page = Math.max(1, view.page - 1);
	}

	public static void nextPage(WeShopMessageLastListView view) {
		view.page++;
	}

	public static int getPageCount(WeShopMessageLastListView view) {
		return view.pageCount;
	}

	public static ArrayList<LastMessage> getMessages(WeShopMessageLastListView view) {
		return view.messages;
	}

	public static LastListAdapter getAdapter(WeShopMessageLastListView view) {
		return view.adapter;
	}

	/** The adapter also hears the list's scrolling, to load the next page. */
	public static void setAdapter(WeShopMessageLastListView view, LastListAdapter adapter) {
		view.adapter = adapter;
		view.listView.setOnScrollListener(adapter);
	}

	public static AdapterDataSource getDataSource(WeShopMessageLastListView view) {
		return view;
	}

	public static ListView getListView(WeShopMessageLastListView view) {
		return view.listView;
	}

	public static View getFooterView(WeShopMessageLastListView view) {
		return view.footerView;
	}

	public static LastListLoadTask getLoadTask(WeShopMessageLastListView view) {
		return view.loadTask;
	}

	public static SimpleDateFormat getParseFormat(WeShopMessageLastListView view) {
		return view.parseFormat;
	}

	public static SimpleDateFormat getDisplayFormat(WeShopMessageLastListView view) {
		return view.displayFormat;
	}
}
