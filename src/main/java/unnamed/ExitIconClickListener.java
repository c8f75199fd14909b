package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3622909.HtmlModeActivity;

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
		if (HtmlModeActivity.isTouching(activity) || HtmlModeActivity.isMoved(activity))
			return;
		new AlertDialog.Builder(this.owner.owner.activity).setIcon(2130837672).setTitle(2131165224)
				.setMessage(2131165375).setPositiveButton(2131165221, new ExitDialogClickListener(this))
				.setNegativeButton(2131165222, null).show();
	}
}
