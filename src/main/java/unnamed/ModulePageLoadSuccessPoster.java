/*
 * Carries an ActionPage that the load did not handle to the module page view's handleAction,
 * together with the view's activity, when the handler runs it.
 */
package unnamed;

import cn.zhui.client3622909.view.ModulePageView;

final class ModulePageLoadSuccessPoster implements Runnable {
	private ActionPage result;
	private ModulePageLoader loader;
	
	ModulePageLoadSuccessPoster(ModulePageLoader loader, ActionPage result) {
		this.loader = loader;
		this.result = result;
	}

    @Override public final void run() {
        this.loader.view.handleAction(ModulePageView.getActivity(this.loader.view), this.result);
    }
    
}
