/*
 * Shows one weibo's text in a refreshable scroll view and reloads it in the background. The
 * constructor copies the item's source id, title and parameter into request, wires the reload and
 * refresh callbacks, and calls reload. reload shows the dialog and runs the shared WeiboHtmlLoader
 * on a new thread. The loader can reach this view's state through the static getters and setters.
 * setContent posts text to the UI thread and ends the refresh; handleAction ends loading for a
 * failed result.
 */
package cn.zhui.client3622909.view;

import android.os.Handler;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.component.RefreshLayout;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionPage;
import unnamed.HttpResponse;
import unnamed.LoadingDialog;
import unnamed.WeiboHtmlLoader;
import unnamed.WeiboRefreshCallback;
import unnamed.WeiboReloadCallback;

/** A weibo of the back end: its text. */
public class WeiboDetailPageView extends RefreshLayout {
	/** Which weibo: its id (url), its name and what its query adds. */
	public static final class Request {
		public String url;
		public String name;
		public String extra;
	}

	/** The back end's answer: its StatusInfo and the weibo. */
	public static final class Page {
		public final ActionPage result;
		public final Detail detail;

		public Page(HttpResponse json) {
			// Both objects are built at once, so a Page always holds a result and a detail.
			this.result = new ActionPage(json.getObject("StatusInfo"));
			this.detail = new Detail(json.getObject("Detail"));
		}
	}

	public static final class Detail {
		public final String title;
		public final String content;

		Detail(HttpResponse json) {
			this.title = json.getString("Title");
			this.content = json.getString("Content");
		}
	}

	private final BaseActivity activity;
	private final Request request = new Request();
	private final Handler handler = new Handler();
	private final LoadingDialog dialog;
	private final TextView contentView;
	/**
	 * One loader instance is reused, and each reload starts a new thread on it.
	 */
	private final WeiboHtmlLoader loader = new WeiboHtmlLoader(this);
	private Page pageData;
	private boolean loading;

	public WeiboDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.request.url = item.sourceId;
		this.request.name = item.title;
		this.request.extra = item.actionParam;
		ScrollView scroll = new ScrollView(activity);
		this.contentView = new TextView(activity);
		scroll.addView(this.contentView);
		addView(scroll, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.reloadCallback = new WeiboReloadCallback(this);
		this.refreshCallback = new WeiboRefreshCallback(this);
		this.dialog = LoadingDialog.create(activity);
		// Must come after the dialog is created, since reload shows it.
		reload(this, activity);
	}

	/** A failed result: loading ends and its message shows. */
	public void handleAction(BaseActivity activity, ActionPage result) {
		// Clears the loading flag, dismisses the dialog and ends the refresh before the message,
		// so the screen behind the message is usable again.
		this.loading = false;
		this.dialog.dismiss();
		onRefreshComplete("");
		ActionLauncher.showMessage(activity, result.message, result);
	}

	/** Loads the weibo again. */
	public static void reload(WeiboDetailPageView view, BaseActivity activity) {
		view.dialog.show();
		new Thread(view.loader).start();
	}

	/** Shows content, on the screen's thread. */
	public static void setContent(final WeiboDetailPageView view, BaseActivity activity, final String content) {
		// Setting the text and ending the refresh both touch views, so they run through handler
		// rather than on the caller's thread; the activity argument is not used.
		view.handler.post(() -> {
			view.contentView.setText(content);
			view.onRefreshComplete("");
		});
	}

	public static BaseActivity getContext(WeiboDetailPageView view) {
		return view.activity;
	}

	public static Request getRequest(WeiboDetailPageView view) {
		return view.request;
	}

	public static Page getPageData(WeiboDetailPageView view) {
		return view.pageData;
	}

	public static void setPageData(WeiboDetailPageView view, Page page) {
		view.pageData = page;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getDialog(WeiboDetailPageView view) {
		return view.dialog;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}
}
