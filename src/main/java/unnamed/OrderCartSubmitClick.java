/*
 * Submit button handler for the order cart. With a receiver set, it shows the loading dialog and
 * posts OrderSubmitRunnable to the view's handler; otherwise it shows a fixed message and submits
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopOrderCartView;

public final class OrderCartSubmitClick implements android.view.View.OnClickListener {

    /**
     * Package-visible so the submit chain can reach the cart view as parent.parent.view.
     */
    final WeShopOrderCartView view;

    public OrderCartSubmitClick(WeShopOrderCartView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        if(WeShopOrderCartView.getOrderCart(this.view).receiver != null) {
            WeShopOrderCartView.getLoadingDialog(this.view).show();
            WeShopOrderCartView.getHandler(this.view).post(new OrderSubmitRunnable(this));
        } else {
            WeShopOrderCartView.showMessage(this.view, WeShopOrderCartView.getActivity(this.view), "\u8bf7\u586b\u5199\u6536\u8d27\u5730\u5740\uff01");
        }
    }
}
