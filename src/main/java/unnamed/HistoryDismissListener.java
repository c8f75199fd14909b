/*
 * Dialog button handler that only closes the dialog it belongs to; the history view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client.view.WeShopMessageHistroyListView;

public final class HistoryDismissListener implements
		DialogInterface.OnClickListener {

	public HistoryDismissListener (WeShopMessageHistroyListView view)
	{
		
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
