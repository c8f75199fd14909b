/*
 * Shows one message through ActionLauncher.showMessage, on the activity of the view held by the
 * task's listener. A null result stands for a request that threw and gives the net_fail text.
 * Otherwise the back end's message is shown. No status is passed, so showMessage receives null for
 * it.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopReceiverAddressDetailView;

/** Shows the back end's message when confirming an address fails (net_fail when the update threw). */
final class ReceiverAddressConfirmFailureNotifier implements Runnable {
	private ReceiverAddressConfirmTask task;
	private ActionPage result;

	ReceiverAddressConfirmFailureNotifier(ReceiverAddressConfirmTask task, ActionPage result) {
		this.task = task;
		this.result = result;
	}

	public void run() {
		ActionLauncher.showMessage(WeShopReceiverAddressDetailView.activityOf(this.task.listener.view),
				this.result == null ? WeShopReceiverAddressDetailView.activityOf(this.task.listener.view).getString(
						cn.zhui.client3622909.R.string.net_fail) : this.result.message, null);
	}
}
