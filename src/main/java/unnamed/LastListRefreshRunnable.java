/*
 * Applies a loaded page of latest conversations. It hides the footer and appends the response
 * items to the shared message list. On page 1 it builds a new LastListAdapter and sets it on the
 * list; later pages only notify the existing adapter. An empty page changes nothing but the
 * footer.
 */
package unnamed;

import android.view.View;

import cn.zhui.client.view.WeShopMessageLastListView;

public final class LastListRefreshRunnable implements Runnable {
	private WeShopMessageLastListView listView;
	public LastListRefreshRunnable (WeShopMessageLastListView view)
	{
		listView=view;
	}
	public final void run() {
		WeShopMessageLastListView.getFooterView(listView).setVisibility(View.GONE);
		if(WeShopMessageLastListView.getResponse(listView).items.size() > 0)
		{
			for(LastMessage message : WeShopMessageLastListView.getResponse(listView).items)
			{
				WeShopMessageLastListView.getMessages(listView).add(message);
			}
			if (WeShopMessageLastListView.getPage(listView) > 1) {
				WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
            }else{
            	WeShopMessageLastListView.setAdapter(listView,
            			new LastListAdapter(listView,WeShopMessageLastListView.getActivity(listView), WeShopMessageLastListView.getDataSource(listView), WeShopMessageLastListView.getMessages(listView)));

            	WeShopMessageLastListView.getListView(listView).setAdapter(WeShopMessageLastListView.getAdapter(listView));
            }
		}
	}
}
