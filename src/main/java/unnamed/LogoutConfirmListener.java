/*
 * Reacts to the confirm button of the logout dialog: it shows the activity's loading dialog, then
 * runs LogoutRequestRunnable on a new thread so the network call stays off the calling thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3622909.OptionListActivity;

final class LogoutConfirmListener implements
		DialogInterface.OnClickListener {
	final LogoutDialogHolder holder;

	LogoutConfirmListener(LogoutDialogHolder dialogHolder) {
		this.holder = dialogHolder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getLoadingDialog(this.holder.host.activity).show();
		new Thread(new LogoutRequestRunnable(this)).start();
	}
}
