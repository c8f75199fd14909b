/*
 * Reached from QuitIconClickListener, this works like ExitDialogClickListener. It sets RESULT_OK,
 * finishes all activities through MyApplication and ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3622909.MyApplication;

final class QuitDialogClickListener implements android.content.DialogInterface.OnClickListener {
	private QuitIconClickListener owner;

	QuitDialogClickListener(QuitIconClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		this.owner.owner.owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAllActivities();
		System.exit(0);
	}
}
