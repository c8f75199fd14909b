/*
 * Retry button of the module page's load error dialog: it shows the progress dialog again and then
 * reruns the view's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3622909.view.ModulePageView;

final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener {
	
	ModulePageErrorRetryListener(ModulePageLoadErrorPoster poster) {
		this.owner = poster;
	}

    @Override public final void onClick(DialogInterface dialog, int whichButton) {
        // Showing the dialog before the thread starts means a dismiss from the load can never come
        // before the show.
        ModulePageView.getProgressDialog(this.owner.loader.view).show();
        new Thread(ModulePageView.getLoadRunnable(this.owner.loader.view)).start();
    }
    
    private ModulePageLoadErrorPoster owner;
}
