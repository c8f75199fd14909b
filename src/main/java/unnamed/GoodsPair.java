/*
 * Pairs the two products of one shop row; ShopGoodsAdapter hides the row when left is null.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopShopHomeView;

/**
 * 封装商品对象。
 * 因为这里的商品列表中，每一行可以放两个商品，所以我们将两个商品一并封装
 */
public final class GoodsPair {
	public PersonalCenterEntry left;
	public PersonalCenterEntry right;

	public GoodsPair(WeShopShopHomeView shopView) {}
}
