package unnamed;

import cn.zhui.client.view.WeShopMessageLastListView;

/**
 * Fetches 20 conversations for the current page on a background thread. UI output is posted
 * through the handler.
 */
public final class LastListLoadTask implements Runnable {
	final WeShopMessageLastListView listView;
	public LastListLoadTask (WeShopMessageLastListView view)
	{
		listView=view;
	}
	public final void run() {
		WeShopMessageLastListView.setLoading(listView,true);
		try
		{
			WeShopMessageLastListView.setResponse(listView,
					ApiClient.getLastMessages(WeShopMessageLastListView.getActivity(listView), 20, WeShopMessageLastListView.getPage(listView)));
				// On success, handleLoaded takes over and the task returns. Otherwise the loading
				// flag is cleared, the page stepped back and the status message posted.
				if (WeShopMessageLastListView.getResponse(listView).status.success) {
					WeShopMessageLastListView.handleLoaded(listView);
                    return;
                }				
					WeShopMessageLastListView.setLoading(listView,false);
					WeShopMessageLastListView.previousPage(listView);
					WeShopMessageLastListView.getHandler(listView).post(new LastListLoadSuccessRunnable(this));
            
		} catch (Exception error)
		{
			error.printStackTrace();
			// The loading flag is cleared and the page stepped back before the error is posted, so
			// scrolling can retry the same page.
			WeShopMessageLastListView.setLoading(listView,false);
			WeShopMessageLastListView.previousPage(listView);
			WeShopMessageLastListView.getHandler(listView).post(new LastListLoadErrorRunnable(this,error));
		}
	}
}
