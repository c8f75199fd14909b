/*
 * Closes the exit question and clears the HTML activity's touching flag, reached through the touch
 * listener's outer owner. Clearing the flag lets later clicks on the floating button be handled
 * again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3622909.HtmlModeActivity;

/** Keeps the HTML screen: the exit question closes and the touch ends. */
final class ExitCancelListener implements DialogInterface.OnClickListener {
	private final HtmlTouchListener owner;

	ExitCancelListener(HtmlTouchListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		HtmlModeActivity.setTouching(this.owner.outer.owner.activity, false);
		dialog.dismiss();
	}
}
