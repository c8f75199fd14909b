/*
 * Shows the module page load failure as a dialog with the exception's message, a retry button and
 * an exit button. The loader field is package-visible so that both button listeners can reach the
 * page view.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.ModulePageView;

final class ModulePageLoadErrorPoster implements Runnable {
	
	ModulePageLoadErrorPoster(ModulePageLoader loader, Exception e) {
		this.loader = loader;
		this.error = e;
	}

    @Override public final void run() {
        new AlertDialog.Builder(ModulePageView.getActivity(this.loader.view))
        .setIcon(R.drawable.smallicon)
        .setTitle(R.string.alert_dialog)
        .setMessage(this.error.getMessage())
        .setPositiveButton(R.string.alert_dialog_retry, new ModulePageErrorRetryListener(this))
        .setNegativeButton(2131165275, new ModulePageErrorExitListener(this))
        .show();
    }
    
    final ModulePageLoader loader;
    private Exception error;
}
