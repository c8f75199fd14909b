/*
 * Passes the parsed logistics to WeShopLogisticView.showLogistic for the view reached through
 * parent.parent.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopLogisticView;

/** Shows the logistics that came back: the order's packages once, and the asked package's steps. */
final class LogisticUpdateRunnable implements Runnable {
	private final LogisticRequestRunnable parent;
	private final LogisticData data;

	LogisticUpdateRunnable(LogisticRequestRunnable parent, LogisticData data) {
		this.parent = parent;
		this.data = data;
	}

	public final void run() {
		WeShopLogisticView.showLogistic(this.parent.parent.view, this.data);
	}
}
