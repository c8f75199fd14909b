/*
 * Runs on the thread started by OrderCartReceiverClick. It fetches the saved receiver address,
 * opens BaseActivity with that address and an ActionItem of type 210 for request code 60234, then
 * dismisses the loading dialog. On an exception it only logs and dismisses the dialog, so nothing
 * opens and no message is shown.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.view.WeShopOrderCartView;

final class ReceiverInfoTask implements Runnable {

    private OrderCartReceiverClick parent;

    ReceiverInfoTask(OrderCartReceiverClick parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            ReceiverAddress address = ApiClient.getReceiverAddress(WeShopOrderCartView.getActivity(this.parent.view));
            Intent intent = new Intent(WeShopOrderCartView.getActivity(this.parent.view), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.type = 210;
            intent.putExtra("ReceiverInfo", address);
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(this.parent.view).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getLoadingDialog(this.parent.view).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderCartView.getLoadingDialog(this.parent.view).dismiss();
        }
    }
}
