package unnamed;

import android.app.AlertDialog;
import android.view.View;

/** The navigation bar's quit icon: asks, then ends the app. */
final class QuitIconClickListener implements View.OnClickListener {
	final HtmlModeInitRunnable owner;

	QuitIconClickListener(HtmlModeInitRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		new AlertDialog.Builder(this.owner.owner.activity).setIcon(2130837672).setTitle(2131165224)
				.setMessage(2131165375).setPositiveButton(2131165221, new QuitDialogClickListener(this))
				.setNegativeButton(2131165222, null).show();
	}
}
