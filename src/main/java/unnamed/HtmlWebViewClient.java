/*
 * Steers the HTML view's navigation: tapped links load in the same view, and a finished page
 * passes its images and title on.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the HTML mode's links in its web view; a loaded page shows its images and names its title. */
final class HtmlWebViewClient extends WebViewClient {
	private final HtmlModeInitRunnable owner;

	HtmlWebViewClient(HtmlModeInitRunnable owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The activity keeps the latest URL; returning true means this client has already started
		// the load, so the system does not open the link elsewhere.
		this.owner.owner.activity.url = url;
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Lifting image blocking lets the finished page's images load.
		view.getSettings().setBlockNetworkImage(false);
		this.owner.owner.activity.pageTitle = view.getTitle();
	}
}
