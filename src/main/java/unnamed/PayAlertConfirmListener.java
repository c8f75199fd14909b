package unnamed;

import android.content.DialogInterface;

/** Yes to installing the pay plugin: its download is offered. */
final class PayAlertConfirmListener implements DialogInterface.OnClickListener {
	private OrderPayTask task;

	PayAlertConfirmListener(OrderPayTask task) {
		this.task = task;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.task.activity.promptPluginInstall();
	}
}
