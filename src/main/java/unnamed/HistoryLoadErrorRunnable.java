/*
 * Posted to the history view's handler after a load throws, it shows the exception's message
 * through the view's showMessage, using the view's activity.
 */
package unnamed;

import cn.zhui.client.view.WeShopMessageHistroyListView;

final class HistoryLoadErrorRunnable implements Runnable {
	
	private HistoryLoadTask task;
	private Exception error;

	HistoryLoadErrorRunnable(HistoryLoadTask task,Exception error) {
		this.task=task;
		this.error=error;
	}

	public final void run() {
		WeShopMessageHistroyListView.showMessage(task.historyView, WeShopMessageHistroyListView.getActivity(task.historyView),
				error.getMessage());
	}
}
