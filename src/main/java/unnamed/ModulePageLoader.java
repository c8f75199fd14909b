/*
 * Loads a module page on a background thread and passes the outcome back through the view's
 * handlers. The loading flag keeps overlapping runs out: a run that finds it set does nothing. An
 * unhandled result is posted to ModulePageLoadSuccessPoster, with the flag left set; a handled one
 * calls onPageLoaded and dismisses the progress dialog. On any exception the flag is cleared, the
 * dialog dismissed and ModulePageLoadErrorPoster posted on the error handler.
 */
package unnamed;

import cn.zhui.client3622909.view.ModulePageView;

public final class ModulePageLoader implements Runnable {
	
	public ModulePageLoader(ModulePageView view) {
		this.view = view;
	}

    @Override public final void run() {
        try {
            if (!ModulePageView.isLoading(this.view)) {
                ModulePageView.setLoading(this.view, true);
                // The page is fetched with the view's URL and parameters, and the result replaces
                // the view's page data before it is checked.
                ModulePageView.setPageData(this.view, ApiClient.getModulePage(ModulePageView.getActivity(view), ModulePageView.getUrl(view), ModulePageView.getParam(view))); 
                if (!ModulePageView.getPageData(view).result.handled) {
                	ActionPage result = ModulePageView.getPageData(view).result;
                    ModulePageView.getHandler(this.view).post(new ModulePageLoadSuccessPoster(this, result));
                } else {
                    ModulePageView.onPageLoaded(this.view);
                    ModulePageView.getProgressDialog(this.view).dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ModulePageView.setLoading(this.view, false);
            ModulePageView.getProgressDialog(this.view).dismiss();
            ModulePageView.getErrorHandler(this.view).post(new ModulePageLoadErrorPoster(this, e));
        }
    }
    
    /**
     * Package-visible so the posters and their dialog listeners can reach the page view.
     */
    final ModulePageView view;
}
