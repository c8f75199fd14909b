/*
 * Child views of one history message row, filled by HistoryMessageAdapter and stored as the row's
 * tag for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client.view.WeShopMessageHistroyListView;

public final class HistoryViewHolder {
	ImageView avatar;
	TextView contentView;
	ImageView pictureView;
	TextView timeView;
	
	HistoryViewHolder (WeShopMessageHistroyListView view)
	{

	}
}
