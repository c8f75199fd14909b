/*
 * Dismisses the dialog whichever button was pressed; the client passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** The button of a page's JavaScript alert: closes it. */
final class JsAlertButtonListener implements DialogInterface.OnClickListener {
	JsAlertButtonListener(AlertWebChromeClient client) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
