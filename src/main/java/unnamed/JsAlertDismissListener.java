/*
 * Dismisses the alert dialog on any button; the HtmlChromeClient argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the page script's alert. */
final class JsAlertDismissListener implements DialogInterface.OnClickListener {
	JsAlertDismissListener(HtmlChromeClient client) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
