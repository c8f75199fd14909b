/*
 * Builds and shows a confirmation dialog on the activity reached through owner.owner. Only the OK
 * button acts, through a QuitDialogClickListener that is given this listener. Cancel has no
 * listener, so it just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3622909.R;

/** The navigation bar's quit icon: asks, then ends the app. */
final class QuitIconClickListener implements View.OnClickListener {
	final HtmlModeInitRunnable owner;

	QuitIconClickListener(HtmlModeInitRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		new AlertDialog.Builder(this.owner.owner.activity).setIcon(R.drawable.icon_alert).setTitle(R.string.alert_dialog)
				.setMessage(R.string.exit_ask).setPositiveButton(R.string.common_ok, new QuitDialogClickListener(this))
				.setNegativeButton(R.string.common_cancel, null).show();
	}
}
