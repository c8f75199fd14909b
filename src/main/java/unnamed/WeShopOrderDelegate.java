/*
 * Passes an order to the wrapped WeShopMyOrderView's displayOrder and holds no state beyond that
 * view.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopMyOrderView;

public class WeShopOrderDelegate {
	public final WeShopMyOrderView orderView;
	
    public WeShopOrderDelegate(WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}

	public void showOrder(OrderInfo anObject) {
        this.orderView.displayOrder(anObject);
    }
}
