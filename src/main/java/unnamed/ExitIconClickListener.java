/*
 * Builds a confirm dialog whose OK is handled by ExitDialogClickListener and whose cancel only
 * closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3622909.HtmlModeActivity;
import cn.zhui.client3622909.R;

/**
 * A click on the floating back button that no touch made (keys, accessibility): asks, then ends
 * the app. A tap's touch has asked already (HtmlTouchListener), and a drag asks nothing.
 */
final class ExitIconClickListener implements View.OnClickListener {
	final HtmlModeInitRunnable owner;

	ExitIconClickListener(HtmlModeInitRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		HtmlModeActivity activity = this.owner.owner.activity;
		// Either flag means the click came from a touch: one the touch listener has already asked
		// about, or a drag. Asking here as well would open a second question.
		if (HtmlModeActivity.isTouching(activity) || HtmlModeActivity.isMoved(activity))
			return;
		new AlertDialog.Builder(this.owner.owner.activity).setIcon(R.drawable.icon_alert).setTitle(R.string.alert_dialog)
				.setMessage(R.string.exit_ask).setPositiveButton(R.string.common_ok, new ExitDialogClickListener(this))
				.setNegativeButton(R.string.common_cancel, null).show();
	}
}
