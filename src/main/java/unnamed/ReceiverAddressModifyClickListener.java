/*
 * Opens the edit screen for the address shown in the detail view. It builds a BaseActivity intent
 * carrying IsModify=true, the current receiver info and an ActionItem of type 213, then starts it
 * for result with request code 60234. The loading dialog is shown and dismissed within the same
 * click, since startActivityForResult does not block.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.view.WeShopReceiverAddressDetailView;

public  final class ReceiverAddressModifyClickListener implements View.OnClickListener {
    private WeShopReceiverAddressDetailView view;

    public ReceiverAddressModifyClickListener(WeShopReceiverAddressDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        WeShopReceiverAddressDetailView.loadingDialogOf(view).show();
        Intent intent = new Intent(WeShopReceiverAddressDetailView.activityOf(view), BaseActivity.class);
        intent.putExtra("IsModify", true);
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.receiverInfoOf(view));
        ActionItem actionItem = new ActionItem();
        actionItem.type = 213;
        intent.putExtra("ActionItem", actionItem);
        WeShopReceiverAddressDetailView.activityOf(view).startActivityForResult(intent, 60234);
        WeShopReceiverAddressDetailView.loadingDialogOf(view).dismiss();
    }
}
