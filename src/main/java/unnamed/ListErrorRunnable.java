/*
 * Stops the list's footer and refresh indicator, then shows the exception's message in a dialog
 * whose retry reloads the same CListFullView and whose cancel, having a null listener, just closes
 * it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.CListFullView;

/** A list page failed to load: its error is shown with a retry. */
final class ListErrorRunnable implements Runnable {
	private final ListLoadRunnable loader;
	private final Exception error;

	ListErrorRunnable(ListLoadRunnable loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	public void run() {
		final CListFullView view = this.loader.view;
		// Done before the dialog, so the list no longer shows as loading while the user decides.
		CListFullView.getFooterView(view).setVisibility(View.GONE);
		CListFullView.finishRefresh(view);
		new AlertDialog.Builder(CListFullView.getActivity(view)).setTitle(R.string.alert_dialog)
				.setMessage(this.error.getMessage())
				.setPositiveButton(R.string.alert_dialog_retry, (dialog, which) -> CListFullView.reload(view))
				.setNegativeButton(R.string.alert_dialog_cancel, null).show();
	}
}
