/*
 * Shows a loaded module page either as HTML in the web view or as native content, hiding the other
 * view. With non-empty HTML the page is loaded against the server's base URL; otherwise the
 * content view gets the page's background color and image and the renderer builds it. Both
 * branches end with finishLoading.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.ModulePageView;

public final class ModulePageContentUpdater implements Runnable {
	
	public ModulePageContentUpdater(ModulePageView view) {
		this.view = view;
	}

    @Override public final void run() {
    	// The HTML branch leaves the loading flag set; only the native branch clears it at this
    	// point.
    	if(!ModulePageView.getPageData(this.view).html.equals("")) {
    		ModulePageView.getContentView(this.view).setVisibility(View.GONE);
    		ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
    		ModulePageView.getWebView(this.view).loadDataWithBaseURL(ServerConfig.getBaseUrl(ModulePageView.getActivity(this.view),""), ModulePageView.getPageData(this.view).html, "text/html", "utf-8", "");
    	}
    	else {
    		ModulePageView.getWebView(this.view).setVisibility(View.GONE);
    		ModulePageView.getContentView(this.view).setVisibility(View.VISIBLE);
    		// A color of 0 means no color is set, so a fully transparent background cannot be
    		// chosen here.
    		if(ModulePageView.getPageData(this.view).backgroundColor != 0)
    	    	ModulePageView.getContentView(this.view).setBackgroundColor(ModulePageView.getPageData(this.view).backgroundColor);
    	    // The background image is fetched by an asynchronous task, so it may appear after the
    	    // rendered content.
    	    if(ModulePageView.getPageData(this.view).url!=null&&!ModulePageView.getPageData(this.view).url.equals(""))
    	    	new BackgroundImageTask(ModulePageView.getActivity(this.view),ModulePageView.getContentView(this.view),ModulePageView.getPageData(this.view).url).execute();
    	    ModulePageView.getRenderer(this.view).render(ModulePageView.getPageData(this.view), ModulePageView.getActivity(this.view));
    	    ModulePageView.setLoading(this.view, false);
    	}
    	ModulePageView.finishLoading(this.view);
    }
	
	private ModulePageView view;
}
