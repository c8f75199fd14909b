/*
 * Adds the orders of the page just loaded to the view's order list and shows them. It hides the
 * footer, reuses the adapter on later pages, and on the first page creates a new adapter and
 * attaches it to the list view. It then clears the loading flag so another page may be requested.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopMyOrderView;

import java.util.Iterator;

public final class MyOrderRefreshTask implements Runnable {

    private WeShopMyOrderView view;


    public MyOrderRefreshTask(WeShopMyOrderView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.getFooterView(this.view).setVisibility(View.GONE);
        Iterator iterator;
        // An empty page adds nothing and leaves the adapter untouched, but loading is still
        // cleared below.
        if (WeShopMyOrderView.getOrderResponse(this.view).orders.size() > 0) {
            iterator = WeShopMyOrderView.getOrderResponse(this.view).orders.iterator();

            while (iterator.hasNext()) {
                OrderGroup group = (OrderGroup) iterator.next();
                WeShopMyOrderView.getOrders(this.view).add(group);
            }

            // later pages reuse the existing adapter, the first page creates it
            if (WeShopMyOrderView.getPageIndex(this.view) > 1) {
                // Rebinding items to the view's order list keeps getCount in step with all pages
                // loaded so far.
                WeShopMyOrderView.getAdapter(this.view).items = WeShopMyOrderView.getOrders(this.view);
                WeShopMyOrderView.getAdapter(this.view).notifyDataSetChanged();
            } else {
                WeShopMyOrderView.setAdapter(this.view, new MyOrderAdapter(this.view, WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getDataSource(this.view), WeShopMyOrderView.getOrders(this.view)));
                WeShopMyOrderView.getListView(this.view).setAdapter(WeShopMyOrderView.getAdapter(this.view));
            }
        }

        WeShopMyOrderView.setLoading(this.view, false);
    }
}
