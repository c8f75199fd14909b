package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3622909.view.WeShopCartView;

/**
 * 购物车ListView的数据列表项容器对象
 */
public final class WeShopCartHolder {
	ImageView checkImage; // 选中勾对象
	LinearLayout topLayout; // 购物车列表项最外层容器
	LinearLayout bottomLayout; // 数量加减最外层容器
	ImageView iconView; // 商品图标视图
	TextView nameText; // 商品名称
	TextView priceText; // 商品单价
	TextView countText; // 商品数量
	TextView minusText; // 减少按钮
	TextView plusText; // 增加按钮
	TextView totalText; // 商品数量X单价
	TextView deleteText; // 删除商品按钮

	/**
	 * The constructor ignores the cart view it receives, and every view field stays null until
	 * assigned.
	 */
	WeShopCartHolder(WeShopCartView cartView) {
	}
}
