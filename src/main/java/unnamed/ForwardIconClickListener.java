/*
 * Steps the HTML screen's web view one page forward when the navigation bar's forward icon is
 * tapped.
 */
package unnamed;

import android.view.View;

/** The navigation bar's forward icon: the page goes forward. */
final class ForwardIconClickListener implements View.OnClickListener {
	private final HtmlModeInitRunnable owner;

	ForwardIconClickListener(HtmlModeInitRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// With no forward history, the tap does nothing.
		if (this.owner.owner.activity.webView.canGoForward())
			this.owner.owner.activity.webView.goForward();
	}
}
