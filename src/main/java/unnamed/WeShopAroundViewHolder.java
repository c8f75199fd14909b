/*
 * Caches the avatar, discount, name, hours and distance views of a nearby-shop row. The adapter
 * fills it once per inflated row and reads it back from the view's tag when the row is reused.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3622909.component.RoundImageView;
import cn.zhui.client3622909.view.WeShopAroundView;

/**
 * “附近商家”ListView的数据列表项容器对象
 */
public final class WeShopAroundViewHolder {
	// 成员变量
	public WeShopAroundViewHolder(WeShopAroundView aroundView) {
		
	} // WeShopAroundViewHolder()
	
	RoundImageView avatarImage; // 头像视图
	TextView discountLabel; // 折扣标签
	TextView nameText; // 商家名称
	TextView hoursText; // 营业时间
	TextView distanceText; // 距离
	
} // WeShopAroundViewHolder
