/*
 * Steps the HTML screen's web view one page back when the navigation bar's back icon is tapped.
 */
package unnamed;

import android.view.View;

/** The navigation bar's back icon: the page goes back. */
final class BackIconClickListener implements View.OnClickListener {
	private final HtmlModeInitRunnable owner;

	BackIconClickListener(HtmlModeInitRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// At the start of the history the tap does nothing.
		if (this.owner.owner.activity.webView.canGoBack())
			this.owner.owner.activity.webView.goBack();
	}
}
