/*
 * Closes the dialog whose button was clicked; the button id is not checked, so any button closes
 * it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3622909.view.WeShopAroundView;

/**
 * 取消触发事件的监听器
 *
 */
public final class WeShopAroundDismissListener implements DialogInterface.OnClickListener {

	public WeShopAroundDismissListener(WeShopAroundView aroundViewIn) {
		
	} // WeShopAroundDismissListener()

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
	} // onClick()
	
} // WeShopAroundDismissListener
