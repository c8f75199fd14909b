/*
 * Click handler for the receiver area of the order cart. It shows the loading dialog, then either
 * opens the receiver form directly when the cart has no receiver, or starts ReceiverInfoTask on a
 * new thread to fetch the saved address first. In both paths the dialog is dismissed after the
 * next screen is started.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.view.WeShopOrderCartView;

public final class OrderCartReceiverClick implements android.view.View.OnClickListener {

    final WeShopOrderCartView view;

    public OrderCartReceiverClick(WeShopOrderCartView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        WeShopOrderCartView.getLoadingDialog(this.view).show();
        // Without a receiver, the form gets an ActionItem of type 211 with IsFirst true and
        // IsModify false. Its result returns under request code 60234, which
        // ReceiverResultListener handles.
        if(!WeShopOrderCartView.getOrderCart(this.view).hasReceiver) {
            Intent intent = new Intent(WeShopOrderCartView.getActivity(this.view), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem actionItem = new ActionItem();
            actionItem.type = 211;
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(this.view).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getLoadingDialog(this.view).dismiss();
        } else {
            (new Thread(new ReceiverInfoTask(this))).start();
        }

    }

}
