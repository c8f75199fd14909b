package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3622909.WeShopPayActivity;

public final class DismissClickListener
  implements DialogInterface.OnClickListener
{
	public DismissClickListener(WeShopPayActivity contextparam) {}
	
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		paramDialogInterface.dismiss();
	}
}
