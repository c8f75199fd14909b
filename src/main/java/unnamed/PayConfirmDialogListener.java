/*
 * Asks the user to confirm the order payment in an alert dialog when clicked. Yes runs
 * PayConfirmOkListener, and no has a null listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.WeShopPayActivity;

public final class PayConfirmDialogListener implements View.OnClickListener
{
	final WeShopPayActivity activity;
	
	public PayConfirmDialogListener(WeShopPayActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) 
	{
        new AlertDialog.Builder(activity).setIcon(2130837672).setTitle(R.string.label_warn)
        	.setMessage(R.string.message_pay_order_confirm_text)
            .setPositiveButton(R.string.label_warn_yes, new PayConfirmOkListener(this))
            .setNegativeButton(R.string.label_warn_no, null).show();
	}
	
}
