/*
 * Runs on the view's handler and passes a failed page result from the loader to the view's
 * handleAction, together with its context.
 */
package unnamed;

import cn.zhui.client3622909.view.WeiboDetailPageView;

final class WeiboPostResultRunnable
	implements Runnable
{
	private WeiboHtmlLoader loader;
	private ActionPage result;
	
	WeiboPostResultRunnable(WeiboHtmlLoader loader, ActionPage result)
	{
		this.loader = loader;
		this.result = result;
	}
	
	public final void run()
	{
		loader.view.handleAction(WeiboDetailPageView.getContext(loader.view), result);
	}
}
