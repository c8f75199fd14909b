/*
 * Web view client for module pages. It cancels any load with an SSL error, sends mailto, geo and
 * tel links to other apps, and asks ApiClient whether every other link should stay in the web
 * view. When a page finishes it turns image loading back on, shows the web view, clears the view's
 * loading flag and syncs cookies.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3622909.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {
	public ModulePageWebViewClient(ModulePageView pageView) {
		this.view = pageView;
	}

	private ModulePageView view;

	@Override public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		ApiClient.log("ZhuiDebug","onPageStarted:"+url);
	}

	@Override public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Cancelling stops the load of a page with a certificate error.
		handler.cancel();
	}

	@Override public final void onPageFinished(WebView view, String url) {
		ApiClient.log("ZhuiDebug","onPageFinished");
		super.onPageFinished(view, url);
		// Network images and automatic image loading are turned back on once the page is done.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		ModulePageView.setLoading(this.view, false);
		CookieSyncManager.getInstance().sync();
	}

	@Override public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			try {
				ModulePageView.getActivity(this.view).startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// No app on the device takes this link: it stays unopened.
			}
			// Returning true keeps the web view from loading these schemes itself.
			return true;
		} else {
			UrlAction action = ApiClient.resolveUrl(ModulePageView.getActivity(this.view), url);
			// A handled result returns false, so the web view loads the URL itself.
			if (action.handled) {
				super.shouldOverrideUrlLoading(view, url);
				return false;
			} else {
				if (action.type == ActionType.ACTIONGROUP) {
					// The value has to be a decimal integer, or parseInt throws; a value of "12"
					// becomes the request "actionitems:12".
					int actionGroupId = Integer.parseInt(action.value);
					ApiClient.resolveUrl(ModulePageView.getActivity(this.view), "actionitems:" + actionGroupId);
				}
				// Any unhandled URL returns true, so the web view does not navigate to it.
				return true;
			}
		}
	}
}
