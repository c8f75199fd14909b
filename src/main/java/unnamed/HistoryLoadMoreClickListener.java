package unnamed;

import android.view.View;

import cn.zhui.client.view.WeShopMessageHistroyListView;

final class HistoryLoadMoreClickListener implements View.OnClickListener {

	private HistoryMessageAdapter adapter;

	HistoryLoadMoreClickListener(HistoryMessageAdapter adapter) {
		this.adapter=adapter;
	}

	/**
	 * The page must advance before the thread starts, because the load task reads it. The row's
	 * progress view is shown meanwhile.
	 */
	public final void onClick(View view) {
		view.findViewById(2131361858).setVisibility(0);

		WeShopMessageHistroyListView.nextPage(adapter.historyView);

		new Thread(WeShopMessageHistroyListView.getLoadTask(adapter.historyView)).start();
	}
}
