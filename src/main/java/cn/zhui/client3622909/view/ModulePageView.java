/*
 * Shows one module page: a web view, and a vertical list of action buttons over it in the same
 * frame. bindPage must run first, because it sets the activity, item and progress dialog the rest
 * uses. A handled result goes to ModulePageContentUpdater; any other goes to handleAction, which
 * offers the result's actions in a dialog. reload runs ModulePageLoader on a new thread, and
 * onPageLoaded posts the content update to the screen's thread through handler. The static
 * accessors give the loader, clients and callbacks this shared state.
 */
package cn.zhui.client3622909.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.webkit.WebView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.component.RefreshLayout;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionPage;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageCloseCallback;
import unnamed.ModulePageContentUpdater;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoader;
import unnamed.ModulePageRefreshCallback;
import unnamed.ModulePageWebViewClient;

/** A module page of the back end: its HTML in a web view, or its buttons on its background. */
public class ModulePageView extends RefreshLayout {
	/**
	 * activity, item, pageData and progressDialog are null until bindPage sets them.
	 */
	private BaseActivity activity;
	private ActionItem item;
	private ModulePage pageData;
	private boolean loading;
	private final Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private final WebView webView;
	private final LinearLayout contentView;
	private final ModulePageLoader loader = new ModulePageLoader(this);

	public ModulePageView(Context context) {
		super(context);
		FrameLayout frame = new FrameLayout(context);
		this.webView = new WebView(context);
		// Scripts run in the page, while images from the network are blocked from loading.
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setBlockNetworkImage(true);
		this.webView.setWebViewClient(new ModulePageWebViewClient(this));
		this.webView.setDownloadListener(new ModulePageDownloadListener(this));
		this.contentView = new LinearLayout(context);
		this.contentView.setOrientation(VERTICAL);
		frame.addView(this.webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Added after the web view, so the buttons draw on top of it.
		frame.addView(this.contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(frame, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.reloadCallback = new ModulePageRefreshCallback(this);
		this.refreshCallback = new ModulePageCloseCallback(this);
	}

	/** Shows page, loaded for item, in activity. */
	public void bindPage(BaseActivity activity, ActionItem item, ModulePage page) {
		this.activity = activity;
		this.item = item;
		this.progressDialog = LoadingDialog.create(activity);
		this.pageData = page;
		// Only a handled result reaches the content updater; any other goes to the action dialog.
		if (page.result.handled)
			new ModulePageContentUpdater(this).run();
		else
			handleAction(activity, page.result);
	}

	/** The page's buttons, one an action. */
	public void render(ModulePage page, BaseActivity activity) {
		// Old buttons are removed first, so rendering again doesn't duplicate them.
		this.contentView.removeAllViews();
		for (final ActionItem action : page.items) {
			Button button = new Button(activity);
			button.setText(action.title);
			// The launch uses this.activity, set by bindPage, not the activity parameter.
			button.setOnClickListener(v -> ActionLauncher.launch(this.activity, action, null));
			this.contentView.addView(button);
		}
	}

	/** A result that hands on actions (or failed): its message and a choice of them, with a reload unless more follow. */
	public void handleAction(BaseActivity activity, ActionPage result) {
		// Ends every loading state before the dialog appears: the flag, the progress dialog and
		// the pull-to-refresh.
		this.loading = false;
		this.progressDialog.dismiss();
		finishLoading(this);
		// One extra slot for retry when hasMore is false: two actions and no more give three
		// items, the last being retry.
		int count = result.actions.size() + (result.hasMore ? 0 : 1);
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++)
			items[i] = result.actions.get(i).title;
		if (!result.hasMore)
			items[count - 1] = activity.getString(R.string.alert_dialog_retry);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(items, new ModulePageItemClickListener(this, result, activity, items)).show();
	}

	public static void finishLoading(ModulePageView view) {
		view.onRefreshComplete("");
	}

	public static void reload(ModulePageView view) {
		// The dialog is shown first; the loader then runs on a new thread, off the screen's
		// thread.
		view.progressDialog.show();
		new Thread(view.loader).start();
	}

	public static void onPageLoaded(ModulePageView view) {
		// Posted, so the content update runs on the handler's thread whatever thread calls this.
		view.handler.post(new ModulePageContentUpdater(view));
	}

	public static ModulePage getPageData(ModulePageView view) {
		return view.pageData;
	}

	public static void setPageData(ModulePageView view, ModulePage page) {
		view.pageData = page;
	}

	public static LinearLayout getContentView(ModulePageView view) {
		return view.contentView;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static ModulePageView getRenderer(ModulePageView view) {
		return view;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(ModulePageView view) {
		return view.loader;
	}

	public static Handler getHandler(ModulePageView view) {
		return view.handler;
	}

	/**
	 * Returns the same handler as getHandler.
	 */
	public static Handler getErrorHandler(ModulePageView view) {
		return view.handler;
	}

	/**
	 * Both need bindPage to have set item; before that they throw a NullPointerException.
	 */
	public static String getUrl(ModulePageView view) {
		return view.item.source;
	}

	public static String getParam(ModulePageView view) {
		return view.item.actionParam;
	}
}
