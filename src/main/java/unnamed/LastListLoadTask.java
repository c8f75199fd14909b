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
				// On success, handleLoaded takes over and the task returns. Otherwise the status
				// message is posted.
				if (WeShopMessageLastListView.getResponse(listView).status.success) {
					WeShopMessageLastListView.handleLoaded(listView);
                    return;
                }				
					WeShopMessageLastListView.getHandler(listView).post(new LastListLoadSuccessRunnable(this));
            
		} catch (Exception error)
		{
			error.printStackTrace();
			// The loading flag is cleared before the error is posted, so scrolling can trigger a
			// retry.
			WeShopMessageLastListView.setLoading(listView,false);
			WeShopMessageLastListView.getHandler(listView).post(new LastListLoadErrorRunnable(this,error));
		}
	}
}
