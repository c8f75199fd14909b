/*
 * Positive button of the exit dialog that HtmlTouchListener shows. It sets RESULT_OK on the
 * HTML-mode activity, calls finishAllActivities on the application instance, and then ends the
 * process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3622909.MyApplication;

final class ExitDialogListener
implements DialogInterface.OnClickListener
{
	ExitDialogListener(HtmlTouchListener owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		this.owner.outer.owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAllActivities();
		System.exit(0);
	}

	private HtmlTouchListener owner;
}
