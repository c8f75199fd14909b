/*
 * Shows the person page load failure as a dialog with the exception's message, a retry button and
 * an OK button that closes the activity. Any exception thrown while the dialog is built or shown
 * is printed, and no dialog appears.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.PersonDetailPageView;

final class PersonDetailLoadErrorPoster implements Runnable {
	
	PersonDetailLoadErrorPoster(PersonDetailLoader loader, Exception e) {
		this.loader = loader;
		this.error = e;
	}

    @Override public final void run() {
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(this.loader.view))
            .setIcon(R.drawable.smallicon)
            .setTitle(R.string.alert_dialog)
            .setMessage(this.error.getMessage())
            .setPositiveButton(R.string.alert_dialog_retry, new PersonDetailErrorRetryListener(this))
            .setNegativeButton(R.string.alert_dialog_ok, new PersonDetailErrorExitListener(this))
            .show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Package-visible so both button listeners can reach the page view.
     */
    final PersonDetailLoader loader;
    private Exception error;
}
