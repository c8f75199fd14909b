/*
 * Fetches logistic data for the chosen option off the UI thread. The view's loading dialog is
 * dismissed both after success and after an exception. On success it posts LogisticUpdateRunnable
 * with the data.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopLogisticView;

final class LogisticRequestRunnable implements Runnable {
	final LogisticItemClickListener parent;

	LogisticRequestRunnable(LogisticItemClickListener parent) {
		this.parent = parent;
	}

	public final void run() {
		try {
			LogisticData data = ApiClient.getLogistic(WeShopLogisticView.getActivity(this.parent.view),
					this.parent.action.actionParam);
			WeShopLogisticView.getLoadingDialog(this.parent.view).dismiss();
			WeShopLogisticView.getHandler(this.parent.view).post(new LogisticUpdateRunnable(this,
					data));
		} catch (Exception e) {
			WeShopLogisticView.getLoadingDialog(this.parent.view).dismiss();
			e.printStackTrace();
		}
	}
}
