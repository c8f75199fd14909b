/*
 * Retry button of the person page's load error dialog: it reruns the view's load runnable on a new
 * thread and shows the progress dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3622909.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener {
	
	PersonDetailErrorRetryListener(PersonDetailLoadErrorPoster poster) {
		this.owner = poster;
	}

    @Override public final void onClick(DialogInterface dialog, int whichButton) {
        new Thread(PersonDetailPageView.getLoadRunnable(this.owner.loader.view)).start();
        PersonDetailPageView.getProgressDialog(this.owner.loader.view).show();
    }
    
    private PersonDetailLoadErrorPoster owner;
}
