/*
 * Wraps a call to the shop view's loadShopHome in a Runnable, so it can be posted or run on a
 * thread.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopShopHomeView;

public final class ShopHomeRefresher implements Runnable {
	
	private WeShopShopHomeView view;

	public ShopHomeRefresher(WeShopShopHomeView view) {
		this.view = view;
	}

	public final void run() {
		WeShopShopHomeView.loadShopHome(this.view);
	}
}
