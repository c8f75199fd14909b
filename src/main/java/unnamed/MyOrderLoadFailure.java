/*
 * Posted to the view's handler by MyOrderLoadTask when loading the order list throws; it shows the
 * exception's message in the my-orders view on the handler's thread.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopMyOrderView;

final class MyOrderLoadFailure implements Runnable {

    private MyOrderLoadTask task;
    private Exception exception;

    MyOrderLoadFailure(MyOrderLoadTask task, Exception exception){
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.showMessage(this.task.view, WeShopMyOrderView.getActivity(this.task.view), this.exception.getMessage());
    }
}
