/*
 * Holds the child views of one friend-dynamic row, including a LayoutImageView for its pictures.
 * The parent view passed to the constructor is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3622909.component.LayoutImageView;
import cn.zhui.client3622909.component.RoundImageView;
import cn.zhui.client3622909.view.WeShopFriendDynamicView;

public final class DynamicImagesHolder {
	RoundImageView avatar;
	TextView nameView;
	TextView timeView;
	TextView titleView;
	TextView contentView;
	LinearLayout imagesLayout;
	LinearLayout commentsLayout;
	ImageView menuView;
	LayoutImageView imagesView;
	
	DynamicImagesHolder(WeShopFriendDynamicView parent){
		
	}
}
