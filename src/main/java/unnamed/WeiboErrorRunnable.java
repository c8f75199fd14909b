/*
 * Shows an alert with the load exception's message. Retry reloads the weibo detail view with its
 * context, and OK finishes that context's activity. It builds a dialog, so it must run on a thread
 * that has a Looper, normally the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeiboDetailPageView;

/** The weibo failed to load: its error is shown with retry and exit. */
final class WeiboErrorRunnable implements Runnable {
	private final WeiboHtmlLoader loader;
	private final Exception error;

	WeiboErrorRunnable(WeiboHtmlLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	public void run() {
		final WeiboDetailPageView view = this.loader.view;
		new AlertDialog.Builder(WeiboDetailPageView.getContext(view)).setTitle(R.string.alert_dialog)
				.setMessage(this.error.getMessage())
				.setPositiveButton(R.string.alert_dialog_retry,
						(dialog, which) -> WeiboDetailPageView.reload(view, WeiboDetailPageView.getContext(view)))
				.setNegativeButton(R.string.alert_dialog_ok, (dialog, which) -> WeiboDetailPageView.getContext(view).finish())
				.show();
	}
}
