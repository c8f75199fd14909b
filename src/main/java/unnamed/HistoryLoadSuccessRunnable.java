/*
 * Posted by the history load task when the response's status is not successful, it shows that
 * stored response's status message through the view's showMessage.
 */
package unnamed;

import cn.zhui.client.view.WeShopMessageHistroyListView;

final class HistoryLoadSuccessRunnable implements Runnable {
	private HistoryLoadTask task;

	HistoryLoadSuccessRunnable(HistoryLoadTask task) {
		this.task=task;
	}

	public final void run() {
		WeShopMessageHistroyListView.showMessage(task.historyView, WeShopMessageHistroyListView.getActivity(task.historyView),
				WeShopMessageHistroyListView.getResponse(task.historyView).status.message);
	}
}
