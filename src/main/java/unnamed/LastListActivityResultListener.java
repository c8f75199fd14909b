/*
 * On result code 60235, the code HistoryResultListener sets, it clears the conversation list and
 * refreshes the adapter so the rows disappear. It then resets to page 1 and starts the view's load
 * task on a new thread. Other codes are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client.view.WeShopMessageLastListView;

public final class LastListActivityResultListener implements ActivityResultCallback {

	private WeShopMessageLastListView listView;
	public LastListActivityResultListener (WeShopMessageLastListView view)
	{
		listView=view;
	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if(resultCode == 60235) {
			WeShopMessageLastListView.getMessages(listView).clear();
			WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
			WeShopMessageLastListView.setPage(listView, 1);
			new Thread(WeShopMessageLastListView.getLoadTask(listView)).start();
		}
	}
}
