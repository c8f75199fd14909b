/*
 * Dialog button handler that only closes its dialog; the list view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client.view.WeShopMessageLastListView;

public final class LastListDismissListener implements DialogInterface.OnClickListener {

    public LastListDismissListener (WeShopMessageLastListView view)
    {
    	
    }
	public final void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
}
