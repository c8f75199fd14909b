/*
 * Runs through the pay activity's handler after a check reports payment. It dismisses the check
 * dialog, sets result 1 and finishes the pay activity. It then starts BaseActivity with an
 * ActionItem of type 200003, buyok true, the toUID and the listener's result code, using request
 * code 60234.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.WeShopPayActivity;

final class PaySuccessRunnable implements Runnable
{
	private PayCheckTask parent;
	
	PaySuccessRunnable(PayCheckTask payCheckTask)
	{
		this.parent = payCheckTask;
	}
	
	public final void run() 
    {
		parent.dialog.dismiss();
		parent.parent.activity.setResult(1);
		parent.parent.activity.finish();
		Intent intent = new Intent(parent.parent.activity.getBaseContext(),BaseActivity.class);
		ActionItem action = new ActionItem();
		action.type = 200003;
		intent.putExtra("buyok", true);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(parent.parent.activity));
		intent.putExtra("ActionItem", action);
		// The result code given to PayCheckDialogListener is passed on here as the ResultCode
		// extra.
		intent.putExtra("ResultCode", parent.parent.resultCode);
		parent.parent.activity.startActivityForResult(intent, 60234);
    }
}
