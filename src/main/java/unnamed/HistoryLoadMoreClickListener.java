package unnamed;

import android.view.View;

import cn.zhui.client.view.WeShopMessageHistroyListView;
import cn.zhui.client3622909.R;

final class HistoryLoadMoreClickListener implements View.OnClickListener {

	private HistoryMessageAdapter adapter;

	HistoryLoadMoreClickListener(HistoryMessageAdapter adapter) {
		this.adapter=adapter;
	}

	/**
	 * The page must advance before the thread starts, because the load task reads it. The row's
	 * progress view is shown meanwhile. A tap while a load is running does nothing; the flag is set
	 * here, so a second quick tap can't start another load before the thread sets it.
	 */
	public final void onClick(View view) {
		if (WeShopMessageHistroyListView.isLoading(adapter.historyView))
			return;
		WeShopMessageHistroyListView.setLoading(adapter.historyView, true);
		view.findViewById(R.id.msg_more_label).setVisibility(View.VISIBLE);

		WeShopMessageHistroyListView.nextPage(adapter.historyView);

		new Thread(WeShopMessageHistroyListView.getLoadTask(adapter.historyView)).start();
	}
}
