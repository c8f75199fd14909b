/*
 * Closes the pay result dialog, then finishes the activity with the ActionItem's uiControl as its
 * result code, the same code PayResultHandler uses after a successful payment.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3622909.PaylistActivity;

public final class PayResultDismissListener implements DialogInterface.OnClickListener {
	private PaylistActivity activity;

	public PayResultDismissListener(PaylistActivity paylistActivity) {
		this.activity = paylistActivity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.setResult(this.activity.actionItem.uiControl);
		this.activity.finish();
	}
}
