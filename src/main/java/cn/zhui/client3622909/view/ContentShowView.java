/*
 * Loads a module page for the ActionItem in the intent on a background AsyncTask and shows its
 * HTML in a web view; on failure it shows a message instead. The page's original address is kept
 * in originalUrl. After a successful load the options menu is rebuilt through ContentMenuUpdater,
 * and reloadMenu clears the menu and can add one entry that opens that address.
 */
package cn.zhui.client3622909.view;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ContentMenuUpdater;
import unnamed.ModulePage;
import unnamed.ServerConfig;

/** A content page of the back end; its menu opens the original when the page names one. */
public class ContentShowView extends BaseActivity {
	public Menu menu;
	public String originalUrl = "";
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.webView = new WebView(this);
		this.pageContainer.addView(this.webView);
		final ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		new AsyncTask<Void, Void, Object>() {
			// An exception is returned as the result instead of thrown, so onPostExecute, on the
			// screen's thread, can tell the two cases apart.
			protected Object doInBackground(Void... params) {
				try {
					return ApiClient.getModulePage(ContentShowView.this, item.source, item.actionParam);
				} catch (Exception e) {
					return e;
				}
			}

			protected void onPostExecute(Object result) {
				if (result instanceof Exception) {
					ActionLauncher.showMessage(ContentShowView.this, ((Exception) result).getMessage(), null);
					return;
				}
				ModulePage page = (ModulePage) result;
				if (!page.result.success) {
					ActionLauncher.showMessage(ContentShowView.this, page.result.message, page.result);
					return;
				}
				originalUrl = page.orgUrl;
				// Relative links in the HTML resolve against the server's base URL; the last
				// argument is the history URL.
				webView.loadDataWithBaseURL(ServerConfig.getBaseUrl(ContentShowView.this, ""), page.html, "text/html",
						"utf-8", "");
				// Asks the system to build the options menu again now that originalUrl is set.
				invalidateOptionsMenu();
			}
		}.execute();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		new ContentMenuUpdater(this).updateMenu(menu);
		return true;
	}

	/** The menu offers the original when there is one. */
	public void reloadMenu(boolean hasOriginal) {
		// Clears first, so repeated calls never stack entries; menu must already be set when this
		// runs.
		this.menu.clear();
		if (hasOriginal)
			this.menu.add(R.string.view_original);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any selected item opens originalUrl with ACTION_VIEW.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.originalUrl)));
		return true;
	}
}
