/*
 * Runs on the detail page's handler after a delete fails and shows the server's message from the
 * ActionPage through the page's showMessage.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopDetailPageView;

final class DeleteResultRunnable implements Runnable {
	private DeleteRunnable parent;
	private ActionPage result;

	DeleteResultRunnable(DeleteRunnable parent, ActionPage result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		WeShopDetailPageView.showMessage(parent.listener.adapter.view,
				WeShopDetailPageView.getActivity(parent.listener.adapter.view),
				result.message);
	}
}
