package unnamed;

import android.content.Context;

import cn.zhui.client3622909.view.WeShopLogisticView;

final class LogisticRequestRunnable implements Runnable {
	final LogisticItemClickListener parent;

	LogisticRequestRunnable(LogisticItemClickListener parent) {
		this.parent = parent;
	}

	public final void run() {
		try {
			LogisticData localLogisticData = ApiClient.getLogistic((Context) WeShopLogisticView.getActivity(this.parent.view),
					this.parent.action.actionParam);
			// The loading dialog is dismissed on both success and failure. A failure posts no
			// update, so the view keeps its previous data.
			WeShopLogisticView.getLoadingDialog(this.parent.view).dismiss();
			WeShopLogisticView.getHandler(this.parent.view).post(new LogisticUpdateRunnable(this,
					localLogisticData));
		} catch (Exception localException) {
			WeShopLogisticView.getLoadingDialog(this.parent.view).dismiss();
			localException.printStackTrace();
		}
	}
}
