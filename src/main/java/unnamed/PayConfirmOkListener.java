/*
 * Handles the confirmed payment. It sets result 1, starts BaseActivity with an ActionItem of type
 * 200003, buyok false and the activity's toUID, using request code 60234, then finishes the pay
 * activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.WeShopPayActivity;

final class PayConfirmOkListener implements DialogInterface.OnClickListener
{
    private PayConfirmDialogListener parent;

    PayConfirmOkListener(PayConfirmDialogListener listener) 
    {
        parent = listener;
    }

    public final void onClick(DialogInterface dialog,int which) 
    {
    	parent.activity.setResult(1);
		Intent intent = new Intent(parent.activity.getBaseContext(),BaseActivity.class);
		ActionItem action = new ActionItem();
		action.type = 200003;
		// buyok is false here, unlike PaySuccessRunnable, and no ResultCode extra is added.
		intent.putExtra("buyok", false);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(parent.activity));
		intent.putExtra("ActionItem", action);
		parent.activity.startActivityForResult(intent, 60234);
		parent.activity.finish();
    }
}
