/*
 * Loads the next page when the list is scrolled to its last row. This needs the list to be longer
 * than the screen, the last visible row to be the last item, fewer pages loaded than pageCount,
 * and no load running. It then advances the page, shows the footer and starts the load task on a
 * new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client.view.WeShopMessageLastListView;

public final class LastListScrollListener implements OnScrollListener {
	
	private WeShopMessageLastListView listView;
	public LastListScrollListener (WeShopMessageLastListView view)
	{
		listView=view;
	}
		public final void onScrolled(int firstVisibleItem, int visibleItemCount,
				int totalItemCount) {
		    if(visibleItemCount < totalItemCount)
				if (firstVisibleItem + visibleItemCount == totalItemCount) {

					if ((WeShopMessageLastListView.getPage(listView) < WeShopMessageLastListView.getPageCount(listView))
							&& !WeShopMessageLastListView.isLoading(listView)) {
						WeShopMessageLastListView.nextPage(listView);
						WeShopMessageLastListView.getFooterView(listView).setVisibility(View.VISIBLE);
						new Thread(WeShopMessageLastListView.getLoadTask(listView)).start();
					}
			}
		}
}
