/*
 * Plain holder for the widgets of one personal-center profile row. The constructor takes the page
 * view but stores nothing, so every field stays null until the caller assigns it after inflating
 * the row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3622909.component.LayoutImageView;
import cn.zhui.client3622909.component.RoundImageView;
import cn.zhui.client3622909.view.WeShopPersonalCenterView;

 public final class PersonalCenterItemHolder  {
		RoundImageView avatarView;
		TextView nameView;
		TextView phoneView;
		TextView levelView;
		TextView pointsView;
		LinearLayout rowLayout;
		View divider;
		ImageView arrowView; // 图标
		LayoutImageView coverImage;

		PersonalCenterItemHolder(WeShopPersonalCenterView view) {}
	}
