package unnamed;

import cn.zhui.client3622909.view.WeShopOrderCartView;

/**
 * Shows the status message of a failed submit response in the cart view (net_fail without a
 * response).
 */
final class OrderSubmitResult implements Runnable {

    private OrderSubmitTask parent;
    private SubmitResponse result;

    OrderSubmitResult(OrderSubmitTask parent, SubmitResponse result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopOrderCartView.showMessage(this.parent.parent.parent.view, WeShopOrderCartView.getActivity(this.parent.parent.parent.view), this.result == null
            ? WeShopOrderCartView.getActivity(this.parent.parent.parent.view).getString(cn.zhui.client3622909.R.string.net_fail) : this.result.status.message);
    }
}
