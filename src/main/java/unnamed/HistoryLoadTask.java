package unnamed;

import cn.zhui.client.view.WeShopMessageHistroyListView;

/**
 * Fetches ten messages for the current page on a background thread. All UI output goes through the
 * view's handler.
 */
public final class HistoryLoadTask implements Runnable {

	final WeShopMessageHistroyListView historyView;
	public HistoryLoadTask (WeShopMessageHistroyListView view)
	{
		this.historyView=view;
	}
	public final void run() {
		WeShopMessageHistroyListView.setLoading(historyView, true);
		try {
			
			WeShopMessageHistroyListView.setResponse(historyView, ApiClient
					.getMessageHistory(WeShopMessageHistroyListView.getActivity(historyView), WeShopMessageHistroyListView.getChatTarget(historyView).userId,
							10, WeShopMessageHistroyListView.getPage(historyView)));

			// If the status is not successful, the loading flag is cleared, the page is stepped back
			// so load-more asks for it again, and the status message is posted for display. On
			// success, handleLoaded takes over.
			if (!WeShopMessageHistroyListView.getResponse(historyView).status.success) {
				WeShopMessageHistroyListView.setLoading(historyView, false);
				WeShopMessageHistroyListView.previousPage(historyView);
				WeShopMessageHistroyListView.getHandler(historyView).post(
						new HistoryLoadSuccessRunnable(this));
			} else {
				WeShopMessageHistroyListView.handleLoaded(historyView);
			}

		} catch (Exception error) {
			// Any exception clears the loading flag and steps the page back before the error message
			// is posted, so a later load can start and asks for the same page.
			WeShopMessageHistroyListView.setLoading(historyView, false);
			WeShopMessageHistroyListView.previousPage(historyView);

			WeShopMessageHistroyListView.getHandler(historyView).post(
					new HistoryLoadErrorRunnable(this, error));
		}
	}
}
