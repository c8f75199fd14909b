/*
 * Holds the child views of a friend-dynamic row, the same as DynamicImagesHolder except that a
 * count TextView takes the place of the LayoutImageView. The constructor argument is ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3622909.component.RoundImageView;
import cn.zhui.client3622909.view.WeShopFriendDynamicView;

public final class DynamicTextHolder {
	RoundImageView avatar;
	TextView nameView;
	TextView timeView;
	TextView titleView;
	TextView contentView;
	LinearLayout imagesLayout;
	LinearLayout commentsLayout;
	ImageView menuView;
	TextView countView;
	
	DynamicTextHolder(WeShopFriendDynamicView parent){
		
	}
}
