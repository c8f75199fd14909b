package unnamed;

import cn.zhui.client3622909.view.WeShopMyOrderView;

/**
 * Loads one page of 20 orders off the main thread, using the activity's action parameters and the
 * view's current page index.
 */
public final class MyOrderLoadTask implements Runnable {

    final WeShopMyOrderView view;

    public MyOrderLoadTask(WeShopMyOrderView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.setLoading(this.view, true);

        try {
            WeShopMyOrderView.setOrderResponse(this.view, ApiClient.loadMyOrders(WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getActivity(this.view).currentAction.actionParam, 20, WeShopMyOrderView.getPageIndex(this.view)));
            // On a failed status, loading ends, the page is stepped back so the next scroll asks
            // for it again, and the message is posted to the handler. On success, control passes
            // to onOrdersLoaded.
            if (!WeShopMyOrderView.getOrderResponse(this.view).status.success) {
                WeShopMyOrderView.setLoading(this.view, false);
                WeShopMyOrderView.previousPage(this.view);
                WeShopMyOrderView.getHandler(this.view).post(new MyOrderLoadRefusal(this));
            } else {
                WeShopMyOrderView.onOrdersLoaded(this.view);
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopMyOrderView.setLoading(this.view, false);
            WeShopMyOrderView.previousPage(this.view);
            WeShopMyOrderView.getHandler(this.view).post(new MyOrderLoadFailure(this, e));
        }
    }
}
