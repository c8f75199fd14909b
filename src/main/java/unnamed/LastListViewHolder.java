/*
 * Child views of one conversation row, filled by LastListAdapter and stored as the row's tag for
 * reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client.view.WeShopMessageLastListView;

public final class LastListViewHolder {
	ImageView avatar;
	TextView summaryView;
	TextView timeView;
	TextView titleView;
	TextView unreadView;
	
	LastListViewHolder (WeShopMessageLastListView view) {
		
	}
}
