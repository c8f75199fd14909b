/*
 * Clears the cart view's submit parameters, then starts an OrderSubmitTask on a new thread. The
 * task is given this runnable, so it can reach parent and its view.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopOrderCartView;

/** Sends the order cart off the screen's thread. */
final class OrderSubmitRunnable implements Runnable {
	final OrderCartSubmitClick parent;

	OrderSubmitRunnable(OrderCartSubmitClick parent) {
		this.parent = parent;
	}

	public void run() {
		WeShopOrderCartView.clearSubmitParams(this.parent.view);
		new Thread(new OrderSubmitTask(this)).start();
	}
}
