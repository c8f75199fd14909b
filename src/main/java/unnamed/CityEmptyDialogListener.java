/*
 * Dismisses the dialog it is set on; the loader passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the city picker's notice. */
final class CityEmptyDialogListener implements DialogInterface.OnClickListener {
	CityEmptyDialogListener(CityLoader loader) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
