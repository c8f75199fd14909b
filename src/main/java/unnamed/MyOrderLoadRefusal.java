/*
 * Reads the order response and the activity from the view when it runs, then has WeShopMyOrderView
 * show that response's status message.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopMyOrderView;

/**
 * Shows the order response's status message in the view. It is posted when that status is not
 * successful.
 */
final class MyOrderLoadRefusal implements Runnable {

    private MyOrderLoadTask task;

    MyOrderLoadRefusal(MyOrderLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.showMessage(this.task.view, WeShopMyOrderView.getActivity(this.task.view), WeShopMyOrderView.getOrderResponse(this.task.view).status.message);
    }
}
