/*
 * Shows a person's page in a web view. The constructor copies the item's ids into personData, adds
 * the web view and starts PersonDetailLoader on a new thread at once. Result parses the back end's
 * JSON into a StatusInfo action and a page with its URL and title, and the static accessors let
 * the loader and callbacks store it, read personData and set loading. setPage loads a URL on the
 * screen's thread, and handleAction ends loading and shows a message; both end the
 * pull-to-refresh.
 */
package cn.zhui.client3622909.view;

import android.os.Handler;
import android.webkit.WebView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.component.RefreshLayout;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionPage;
import unnamed.HttpResponse;
import unnamed.LoadingDialog;
import unnamed.PersonDetailCloseCallback;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailRetryCallback;

/** A person's page of the back end, shown in a web view. */
public class PersonDetailPageView extends RefreshLayout {
	/** Which person: its id, its list and the key its page is kept under. */
	public static final class PersonData {
		public String personId;
		public String source;
		public String cacheKey;
	}

	/** The back end's answer: its StatusInfo and the person's page. */
	public static final class Result {
		public final ActionPage action;
		public final Page page;

		/**
		 * Parses both parts when the object is built: StatusInfo into the action and Page into the
		 * page.
		 */
		public Result(HttpResponse json) {
			this.action = new ActionPage(json.getObject("StatusInfo"));
			this.page = new Page(json.getObject("Page"));
		}
	}

	public static final class Page {
		public final String url;
		public final String title;

		Page(HttpResponse json) {
			// Reads the Url and Title keys of the Page object.
			this.url = json.getString("Url");
			this.title = json.getString("Title");
		}
	}

	private final BaseActivity activity;
	/**
	 * Filled in the constructor from the item's sourceId, source and actionParam.
	 */
	private final PersonData personData = new PersonData();
	private final Handler handler = new Handler();
	private final LoadingDialog progressDialog;
	private final WebView webView;
	private final PersonDetailLoader loader = new PersonDetailLoader(this);
	/**
	 * Null until setLoadResult stores one.
	 */
	private Result result;
	private boolean loading;

	public PersonDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.personData.personId = item.sourceId;
		this.personData.source = item.source;
		this.personData.cacheKey = item.actionParam;
		this.webView = new WebView(activity);
		addView(this.webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.reloadCallback = new PersonDetailRetryCallback(this);
		this.refreshCallback = new PersonDetailCloseCallback(this);
		this.progressDialog = LoadingDialog.create(activity);
		// The last constructor step, since retry shows the progress dialog created just above.
		retry(this, activity);
	}

	/** A result that failed or hands on actions: loading ends and its message shows. */
	public void handleAction(BaseActivity activity, ActionPage result) {
		// It touches the dialog and views, so it must run on the screen's thread.
		this.loading = false;
		this.progressDialog.dismiss();
		onRefreshComplete("");
		ActionLauncher.showMessage(activity, result.message, result);
	}

	/** Loads the page again. */
	public static void retry(PersonDetailPageView view, BaseActivity activity) {
		view.progressDialog.show();
		// Each call starts a new thread; nothing here stops two loads from overlapping.
		new Thread(view.loader).start();
	}

	/** Shows the page at url, on the screen's thread. */
	public static void setPage(final PersonDetailPageView view, BaseActivity activity, final String url) {
		// Posted, so setPage may be called from the loader's thread; refreshing ends once the URL
		// is handed to the web view.
		view.handler.post(() -> {
			view.webView.loadUrl(url);
			view.onRefreshComplete("");
		});
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static Result getResult(PersonDetailPageView view) {
		return view.result;
	}

	public static void setLoadResult(PersonDetailPageView view, Result result) {
		view.result = result;
	}

	public static PersonData getPersonData(PersonDetailPageView view) {
		return view.personData;
	}

	public static Runnable getLoadRunnable(PersonDetailPageView view) {
		return view.loader;
	}

	public static LoadingDialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}
}
