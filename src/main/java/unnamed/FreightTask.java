/*
 * Runs on the background thread started by ReceiverResultListener. It builds the freight
 * calculator URL from the cart id, the chosen receiver's city id and the receiver id, and requests
 * it synchronously. It then parses the body into a FreightResponse and posts a FreightResult to
 * the view's handler, so the UI is updated there.
 */
package unnamed;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopOrderCartView;

final class FreightTask implements Runnable {

    /**
     * The listener that started this task; FreightResult reads the cart view through this field,
     * so it is package-visible.
     */
    final ReceiverResultListener parent;
    private ReceiverInfo info;

    FreightTask(ReceiverResultListener parent, ReceiverInfo info) {
        this.parent = parent;
        this.info = info;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopOrderCartView.getActivity(this.parent.view);
            String cartId = WeShopOrderCartView.getCartId(this.parent.view);
            int cityId = this.info.cityId;
            // ReceiverResultListener sets the view's receiver id before it starts this task, so
            // this value matches info.id.
            long receiverId = WeShopOrderCartView.getReceiverId(this.parent.view);
            String baseUrl = ServerConfig.getBaseUrl(activity, "");
            String url = baseUrl + "/weshop/order/WsOrderCartYunfeiCalculator." + ServerConfig.pageExtension + "?&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId + ServerConfig.getCommonParams(activity);
            FreightResponse response = new FreightResponse(HttpClient.request(activity, url, 0, true, false));
            WeShopOrderCartView.getHandler(this.parent.view).post(new FreightResult(this, response));
        } catch (Exception e) {
            // On an exception the failure is said, and the shown freight and total stay as they were.
            e.printStackTrace();
            WeShopOrderCartView.getHandler(this.parent.view).post(() -> WeShopOrderCartView.showMessage(this.parent.view,
                WeShopOrderCartView.getActivity(this.parent.view), WeShopOrderCartView.getActivity(this.parent.view).getString(R.string.net_fail)));
        }

    }
}
