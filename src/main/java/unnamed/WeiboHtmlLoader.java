/*
 * Loads a weibo detail page, meant to run off the UI thread: it fetches HTML for the view's
 * request and stores it as page data, then either renders the content or posts a failed result or
 * an exception to the view's handler.
 */
package unnamed;

import cn.zhui.client3622909.view.WeiboDetailPageView;

public final class WeiboHtmlLoader
		implements Runnable {
    final WeiboDetailPageView view;

    public WeiboHtmlLoader(WeiboDetailPageView weiboDetailPageView)
    {
        view = weiboDetailPageView;
    }
    
    public final void run()
    {
    	// The loading flag makes a run that starts while another load is in progress do nothing.
    	if(!WeiboDetailPageView.isLoading(view))
    	{
	        WeiboDetailPageView.setLoading(view, true);
	        ApiClient.log("ZhuiDebug", "StartLoadingHtml");
	        try
	        {
	        	WeiboDetailPageView.setPageData(view, ApiClient.fetchHtml(WeiboDetailPageView.getContext(view), WeiboDetailPageView.getRequest(view).url, WeiboDetailPageView.getRequest(view).name, "", WeiboDetailPageView.getRequest(view).extra, 1, 0, "", "", 200, WeiboDetailPageView.getRequest(view), true));
	            ApiClient.log("ZhuiDebug", "EndLoadingHtml");
	            // An unsuccessful result is posted so the view can act on it, and the method
	            // returns before any content is set.
	            if(!WeiboDetailPageView.getPageData(view).result.success) {
	            	ActionPage result = WeiboDetailPageView.getPageData(view).result;
	                WeiboDetailPageView.getHandler(view).post(new WeiboPostResultRunnable(this, result));
	                return;
	            }
	            WeiboDetailPageView.setContent(view, WeiboDetailPageView.getContext(view), WeiboDetailPageView.getPageData(view).detail.content);
	            WeiboDetailPageView.setLoading(view, false);
	            WeiboDetailPageView.getDialog(view).dismiss();
	        }
	        catch(Exception exception)
	        {
	            exception.printStackTrace();
	            // Any exception clears the loading flag and dismisses the dialog before the error
	            // is posted, so a later run can load again.
	            WeiboDetailPageView.setLoading(view, false);
	            WeiboDetailPageView.getDialog(view).dismiss();
	            WeiboDetailPageView.getHandler(view).post(new WeiboErrorRunnable(this, exception));
	            return;
	        }
    	}
    }
}
