/*
 * Submits the order cart. It turns non-empty seller comments and chosen coupons into query
 * fragments stored on the view, builds the submit URL from the cart id, receiver id and order
 * identity, and parses the reply. A failed status or an exception dismisses the loading dialog and
 * posts OrderSubmitResult to show a message. On success it sets result 10009 on the cart activity
 * and opens either the pay activity or a BaseActivity, depending on whether payment is needed.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.WeShopPayActivity;
import cn.zhui.client3622909.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class OrderSubmitTask implements Runnable {

    @Override
    public final void run() {
        try {
            int index;
            // Each non-empty comment goes to appendSellerComment as '&sellerComment_12=<encoded
            // text>' for seller 12; getSellerCommentParams reads the stored fragments back below.
            for(index = 0; index < parent.parent.view.comments.size(); ++index) {
                // The one-argument URLEncoder.encode uses the platform's default charset.
                if(!parent.parent.view.comments.get(index).comment.equals("")) {
                    WeShopOrderCartView.appendSellerComment(parent.parent.view, "&sellerComment_" + parent.parent.view.comments.get(index).sellerId + "=" + URLEncoder.encode(parent.parent.view.comments.get(index).comment));
                }
            }

            for(index = 0; index < parent.parent.view.selections.size(); ++index) {
                // Only selections that are selected and have an id other than -1 are sent, as
                // '&counponId_<shopId>=<id>' with the key spelled exactly so.
                if(parent.parent.view.selections.get(index).selected && parent.parent.view.selections.get(index).selectedId != -1) {
                    WeShopOrderCartView.appendCoupon(parent.parent.view, "&counponId_" + parent.parent.view.selections.get(index).shopId + "=" + parent.parent.view.selections.get(index).selectedId);
                }
            }

            BaseActivity activity = WeShopOrderCartView.getActivity(parent.parent.view);
            String cartId = WeShopOrderCartView.getCartId(parent.parent.view);
            String commentParams = WeShopOrderCartView.getSellerCommentParams(parent.parent.view);
            String couponParams = WeShopOrderCartView.getCouponParams(parent.parent.view);
            long receiverId = WeShopOrderCartView.getReceiverId(parent.parent.view);
            String orderIdentity = WeShopOrderCartView.getOrderCart(parent.parent.view).orderIdentity;
            String baseUrl = ServerConfig.getBaseUrl(activity, "");
            // The comment and coupon fragments each begin with '&', so they join directly after
            // the CartID value.
            String url = baseUrl + "/weshop/order/WsOrderCartSubmit." + ServerConfig.pageExtension + "?CartID=" + cartId + commentParams + couponParams + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + ServerConfig.getCommonParams(activity);
            SubmitResponse response = new SubmitResponse(HttpClient.request(activity, url, 0, true, false));

            // The dialog is dismissed before the branch, so the dialog is closed on both the
            // failure path and the success path.
            WeShopOrderCartView.getLoadingDialog(parent.parent.view).dismiss();
            if(!response.status.success) {
                WeShopOrderCartView.getHandler(parent.parent.view).post(new OrderSubmitResult(this, response));
            } else {
                Intent resultIntent = new Intent();
                // Result 10009 is set on the cart activity before the next screen starts, so the
                // caller of the cart receives it when the cart finishes.
                WeShopOrderCartView.getActivity(parent.parent.view).setResult(10009, resultIntent);
                Intent nextIntent;
                ActionItem actionItem;
                // When needPay is set, the pay activity gets the TIDs and the pay-type list from
                // the reply. Otherwise a BaseActivity opens with an ActionItem of type 200003 and
                // the buyok flag. Both are started with request code 60234.
                if(response.needPay) {
                    nextIntent = new Intent(WeShopOrderCartView.getActivity(parent.parent.view), WeShopPayActivity.class);
                    nextIntent.putExtra("TIDs", response.tids);
                    nextIntent.putExtra("PayTypeList", response.payTypes);
                    WeShopOrderCartView.getActivity(parent.parent.view).startActivityForResult(nextIntent, 60234);
                } else {
                    nextIntent = new Intent(WeShopOrderCartView.getActivity(parent.parent.view), BaseActivity.class);
                    actionItem = new ActionItem();
                    actionItem.type = 200003;
                    nextIntent.putExtra("buyok", true);
                    nextIntent.putExtra("ActionItem", actionItem);
                    WeShopOrderCartView.getActivity(parent.parent.view).startActivityForResult(nextIntent, 60234);
                }
            }
        } catch (Exception e) {
            // An exception dismisses the dialog, logs and shows net_fail.
            WeShopOrderCartView.getLoadingDialog(parent.parent.view).dismiss();
            e.printStackTrace();
            WeShopOrderCartView.getHandler(parent.parent.view).post(new OrderSubmitResult(this, null));
        }

    }

    /**
     * The runnable posted by OrderCartSubmitClick; parent.parent.view reaches the cart view
     * through it.
     */
    final OrderSubmitRunnable parent;

    OrderSubmitTask(OrderSubmitRunnable parent) {
        this.parent = parent;
    }

}
