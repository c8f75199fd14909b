/*
 * Plain holder for the widgets of a personal-center list item. The constructor ignores its view
 * argument, so each field is null until the caller assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3622909.view.WeShopPersonalCenterView;

public final class PersonalCenterViewHolder{
		LinearLayout topLayout;
		LinearLayout bottomLayout;
		ImageView iconView;
		ImageView badgeView;
		TextView titleView;
		TextView subtitleView;
		TextView valueView;
		TextView countView;

		PersonalCenterViewHolder(WeShopPersonalCenterView view) {}
	}
