/*
 * Starts PayCheckTask on a new thread when a dialog button is clicked. It passes this listener,
 * which carries the activity and result code, and the dialog so the success path can dismiss it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3622909.WeShopPayActivity;

public final class PayCheckDialogListener implements DialogInterface.OnClickListener
{
	final WeShopPayActivity activity;
	final int resultCode;
	
	public PayCheckDialogListener(WeShopPayActivity activity, int resultCode)
	{
		this.activity = activity;
		this.resultCode = resultCode;
	}

	public final void onClick(DialogInterface dialogInterface, int i) 
	{
		new Thread(new PayCheckTask(this, dialogInterface)).start();
	}
}
