/*
 * Caches the name view of an area row so the area adapter looks it up once per inflated row.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3622909.view.WeShopAroundView;

/**
 * 区域ListView的数据列表项容器对象
 */
public final class WeShopAreaViewHolder {
	// 成员变量
	public WeShopAreaViewHolder(WeShopAroundView aroundView) {
		
	} // WeShopAreaViewHolder()
	
	TextView nameText; // 区域名称
	
} // WeShopAreaViewHolder
