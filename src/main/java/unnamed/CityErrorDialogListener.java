/*
 * Only dismisses the dialog it is set on; the loader it receives is not stored.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the city picker's notice. */
final class CityErrorDialogListener implements DialogInterface.OnClickListener {
	CityErrorDialogListener(CityLoader loader) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
